// Stand-in for Create's BlockEntityBehaviour: a piece of logic attached to a SmartBlockEntity (the mod attaches none).
package com.simibubi.create.foundation.blockEntity.behaviour;

public abstract class BlockEntityBehaviour {
}
