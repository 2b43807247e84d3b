/*
 * Declares the mod's blocks as registrate entries: three container pieces, a pantograph, two wire
 * blocks, a bulk storage block and a cantilever. Each chain starts from another block's initial
 * properties and adjusts them through property lambdas. It then adds tags, blockstate, loot or
 * item setup before register(). The pantograph and bulk storage blocks also attach Create movement
 * behaviours when registered, and the pantograph gets an interaction behaviour too.
 * MTPBlockEntitiesinit and MTPIteminit read these fields, so the dependency order between them
 * runs through class initialization.
 */
package com.telsatix.moderntrainparts.init;

import com.telsatix.moderntrainparts.Moderntrainparts;
import com.telsatix.moderntrainparts.content.bulkStorage.BulkStorageBlock;
import com.telsatix.moderntrainparts.content.bulkStorage.BulkStorageMovement;
import com.telsatix.moderntrainparts.content.cantilever.Cantilever;
import com.telsatix.moderntrainparts.content.cantilever.CantileverItem;
import com.telsatix.moderntrainparts.content.containers.ContainerDoor;
import com.telsatix.moderntrainparts.content.containers.ContainerEnd;
import com.telsatix.moderntrainparts.content.containers.ContainerGenerator;
import com.telsatix.moderntrainparts.content.containers.ContainerWall;
import com.telsatix.moderntrainparts.content.pantograph.PantographBlock;
import com.telsatix.moderntrainparts.content.pantograph.PantographInteractionBehaviour;
import com.telsatix.moderntrainparts.content.pantograph.PantographMovementBehaviour;
import com.telsatix.moderntrainparts.content.wire.WireBetweenBlock;
import com.telsatix.moderntrainparts.content.wire.WireBlock;
import com.simibubi.create.AllInteractionBehaviours;
import com.simibubi.create.AllMovementBehaviours;
import com.simibubi.create.AllTags;
import com.simibubi.create.foundation.data.CreateRegistrate;
import com.simibubi.create.foundation.data.TagGen;
import com.tterrag.registrate.util.entry.BlockEntry;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.PushReaction;

public class MTPBlockinit {
  /**
   * All entries in this class go through this registrate, which is fetched during static
   * initialization.
   */
  private static final CreateRegistrate REGISTRATE = Moderntrainparts.registrate();


  /**
   * The door, wall and end share the same base block, sound, strength, explosion resistance and
   * PushReaction.BLOCK. Keep the three in step when one changes.
   */
  public static final BlockEntry<ContainerDoor> CONTAINER_DOOR =
      REGISTRATE.block("container_door", ContainerDoor::new)
      .initialProperties(() -> Blocks.f_50075_)
      .properties(p -> p.m_60918_(SoundType.f_56743_))
      .properties(p -> p.m_60978_(4.0f))
      .properties(p -> p.m_155956_(1200f))
      .properties(p -> p.m_60955_())
      .properties(p -> p.m_278166_(PushReaction.BLOCK))
      .transform(TagGen.pickaxeOnly())
      .blockstate(ContainerGenerator.create()::generate)
      .register();

  /**
   * The wall uses a static create factory, unlike the door's constructor. It is the block that
   * CONTAINER_ENTITY lists as valid, and it is also the block every ContainerItem in MTPIteminit
   * is built with.
   */
  public static final BlockEntry<ContainerWall> CONTAINER_WALL =
      REGISTRATE.block("container_wall", ContainerWall::create)
      .initialProperties(() -> Blocks.f_50075_)
      .properties(p -> p.m_60918_(SoundType.f_56743_))
      .properties(p -> p.m_60978_(4.0f))
      .properties(p -> p.m_155956_(1200f))
      .properties(p -> p.m_60955_())
      .properties(p -> p.m_278166_(PushReaction.BLOCK))
      .transform(TagGen.pickaxeOnly())
      .blockstate(ContainerGenerator.create()::generate)
      .register();

  /**
   * Same settings as the door and wall, plus a dynamic shape.
   */
  public static final BlockEntry<ContainerEnd> CONTAINER_END =
      REGISTRATE.block("container_end", ContainerEnd::new)
      .initialProperties(() -> Blocks.f_50075_)
      .properties(p -> p.m_60918_(SoundType.f_56743_))
      .properties(p -> p.m_60978_(4.0f))
      .properties(p -> p.m_60988_())
      .properties(p -> p.m_155956_(1200f))
      .properties(p -> p.m_60955_())
      .properties(p -> p.m_278166_(PushReaction.BLOCK))
      .blockstate(ContainerGenerator.create()::generate)
      .transform(TagGen.pickaxeOnly())
      .register();

  /**
   * This starts from a different vanilla block than the containers and gets only two property
   * changes. The blockstate lambda is empty, so no blockstate is generated from this chain. Both
   * behaviours are attached in onRegister, once the block itself exists. The item sub-builder adds
   * the CONTRAPTION_CONTROLLED tag and a model parented to item/pantograph_item in the mod
   * namespace. Then build() returns to the block builder for register().
   */
  public static final BlockEntry<PantographBlock> PANTOGRAPH =
      REGISTRATE.block("pantograph", PantographBlock::new)
      .initialProperties(() -> Blocks.f_50069_)
      .properties(p -> p.m_60918_(SoundType.f_56743_))
      .properties(p -> p.m_60955_())
      .blockstate((c, p) -> {})
      .transform(TagGen.pickaxeOnly())
      .onRegister(AllMovementBehaviours.movementBehaviour(new PantographMovementBehaviour()))
      .onRegister(AllInteractionBehaviours.interactionBehaviour(new PantographInteractionBehaviour()))
      .item()
      .tag(AllTags.AllItemTags.CONTRAPTION_CONTROLLED.tag)
      .model((c, p) ->
         p.withExistingParent(c.getName(), Moderntrainparts.asResource("item/pantograph_item")))
      .build()
      .register();

  /**
   * Tagged TRANSFERS_ELECTRICITY_TRAINS alongside the between-block. The loot lambda calls
   * WIRE_CONNECTOR_ITEM.get() only when it runs, so the item has to exist by loot generation, not
   * when this field is built. No item builder is chained here.
   */
  public static final BlockEntry<WireBlock> WIRE_BLOCK =
      REGISTRATE.block("wire_block", WireBlock::new)
      .initialProperties(() -> Blocks.f_50149_)
      .transform(TagGen.pickaxeOnly())
      .properties(p -> p.m_60955_())
      .properties(p -> p.m_60910_())
      .tag(MTPTagsInit.AllBlockTags.TRANSFERS_ELECTRICITY_TRAINS.tag)
      .loot((l, b) -> l.m_246125_(b, MTPIteminit.WIRE_CONNECTOR_ITEM.get()))
      .register();
  
  /**
   * Same base block, properties and electricity tag as WIRE_BLOCK, but this chain defines no loot
   * of its own.
   */
  public static final BlockEntry<WireBetweenBlock> WIRE_BETWEEN_BLOCK =
      REGISTRATE.block("wire_between", WireBetweenBlock::new)
      .initialProperties(() -> Blocks.f_50149_)
      .transform(TagGen.pickaxeOnly())
      .properties(p -> p.m_60955_())
      .properties(p -> p.m_60910_())
      .tag(MTPTagsInit.AllBlockTags.TRANSFERS_ELECTRICITY_TRAINS.tag)
      .register();

  /**
   * simpleItem() is chained before the property calls, and no TagGen transform is applied, unlike
   * the container and pantograph chains. The movement behaviour comes from
   * BulkStorageMovement.create() and is attached once the block is registered.
   */
  public static final BlockEntry<BulkStorageBlock> BULK_STORAGE_BLOCK =
          REGISTRATE.block("bulk_storage", BulkStorageBlock::create)
                  .simpleItem()
                  .initialProperties(() -> Blocks.f_50075_)
                  .properties(p -> p.m_60918_(SoundType.f_56743_))
                  .properties(p -> p.m_60955_())
                  .properties(p -> p.m_60978_(4.0f))
                  .onRegister(AllMovementBehaviours.movementBehaviour(BulkStorageMovement.create()))
                  .register();

  /**
   * The item is produced by a lambda that receives the block and item properties and returns a
   * CantileverItem. build() then returns to the block builder.
   */
  public static final BlockEntry<Cantilever> CANTILEVER =
      REGISTRATE.block("cantilever", Cantilever::new)
      .initialProperties(() -> Blocks.f_50075_)
      .properties(p -> p.m_60918_(SoundType.f_56743_))
      .properties(p -> p.m_60955_())
      .transform(TagGen.pickaxeOnly())
      .item((b, p) -> new CantileverItem(p))
      .build()
      .register();

  /**
   * An empty body: calling it only forces the static fields above to initialize and register.
   */
  public static void register() {}
}
