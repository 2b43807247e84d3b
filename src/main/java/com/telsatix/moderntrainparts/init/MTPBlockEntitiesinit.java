/*
 * Registers five block entity types through the shared registrate and binds each to a block entry
 * from MTPBlockinit. Three of them also get a client renderer. All the work happens in the static
 * field initializers when the class loads, and the empty register() exists only to trigger that
 * loading.
 */
package com.telsatix.moderntrainparts.init;

import com.telsatix.moderntrainparts.Moderntrainparts;
import com.telsatix.moderntrainparts.content.bulkStorage.BulkStorageBlockEntity;
import com.telsatix.moderntrainparts.content.bulkStorage.BulkStorageRenderer;
import com.telsatix.moderntrainparts.content.containers.ItemContainerTileEntity;
import com.telsatix.moderntrainparts.content.pantograph.PantographRenderer;
import com.telsatix.moderntrainparts.content.pantograph.PantographTileEntity;
import com.telsatix.moderntrainparts.content.wire.WireBetweenBlockEntity;
import com.telsatix.moderntrainparts.content.wire.WireBlockEntity;
import com.telsatix.moderntrainparts.content.wire.WireEntityRenderer;
import com.simibubi.create.foundation.data.CreateRegistrate;
import com.tterrag.registrate.util.entry.BlockEntityEntry;

public class MTPBlockEntitiesinit {
  /**
   * Fetched once when the class initializes, before any of the fields below, because every entry
   * is built through it.
   */
  private static final CreateRegistrate REGISTRATE = Moderntrainparts.registrate();


  /**
   * Built with the static create factory rather than a constructor. Its only valid block is the
   * container wall, so the door and end blocks carry no entity of this type.
   */
  public static final BlockEntityEntry<ItemContainerTileEntity> CONTAINER_ENTITY =
      REGISTRATE.blockEntity("container_entity", ItemContainerTileEntity::create)
      .validBlocks(MTPBlockinit.CONTAINER_WALL)
      .register();

  /**
   * The renderer is given as a supplier of a constructor reference. This means PantographRenderer
   * is only reached when the supplier is called, not when this field initializes.
   */
  public static final BlockEntityEntry<PantographTileEntity> PANTOGRAPH_ENTITIY =
      REGISTRATE.blockEntity("pantograph_entity", PantographTileEntity::new)
      .validBlocks(MTPBlockinit.PANTOGRAPH)
      .renderer(() -> PantographRenderer::new)
      .register();

  public static final BlockEntityEntry<WireBlockEntity> WIRE_BLOCK_ENTITY =
		  REGISTRATE.blockEntity("wire_block_entity", WireBlockEntity::new)
		  .validBlocks(MTPBlockinit.WIRE_BLOCK)
		  .renderer(() -> WireEntityRenderer::new)
		  .register();
  
  /**
   * This is the only entry here with no renderer call.
   */
  public static final BlockEntityEntry<WireBetweenBlockEntity> WIRE_BETWEEN_ENTITY =
		  REGISTRATE.blockEntity("wire_between_entity", WireBetweenBlockEntity::new)
		  .validBlocks(MTPBlockinit.WIRE_BETWEEN_BLOCK)
		  .register();

  public static final BlockEntityEntry<BulkStorageBlockEntity> BULK_STORAGE_BLOCK_ENTITY =
          REGISTRATE.blockEntity("bulk_storage_entity", BulkStorageBlockEntity::create)
                  .validBlocks(MTPBlockinit.BULK_STORAGE_BLOCK)
                  .renderer(() -> BulkStorageRenderer::new)
                  .register();

  /**
   * Calling this empty method forces the JVM to run the static initializers above, so every entry
   * is registered by the time it returns.
   */
  public static void register() {}
}
