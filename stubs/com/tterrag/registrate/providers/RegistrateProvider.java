// Stand-in for Registrate's RegistrateProvider: marks the data providers that addDataGenerator callbacks receive.
package com.tterrag.registrate.providers;

public interface RegistrateProvider {
}
