// Stand-in for Fabric Loader's EnvType: the environment @Environment marks code for (only the client here).
package net.fabricmc.api;

public enum EnvType {
	CLIENT
}
