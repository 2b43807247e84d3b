// Stand-in for Architectury's ExpectPlatform$Transformed: marks an @ExpectPlatform method already bound to its platform body.
package dev.architectury.injectables.annotations;

import java.lang.annotation.*;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface ExpectPlatform$Transformed {
}
