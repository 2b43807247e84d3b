// Stand-in for Architectury's @ExpectPlatform: marks a static method whose body is the platform's implementation.
package dev.architectury.injectables.annotations;

import java.lang.annotation.*;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface ExpectPlatform {
	/** Marks an @ExpectPlatform method already bound to its platform body. */
	@Retention(RetentionPolicy.CLASS)
	@Target(ElementType.METHOD)
	@interface Transformed {
	}
}
