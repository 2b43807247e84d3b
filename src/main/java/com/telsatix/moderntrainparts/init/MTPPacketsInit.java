/*
 * Declares the mod's network packets in one PacketSet named "moderntrainparts", built with the
 * argument 1. One packet goes client-to-server to place wire on a curved track. Four go
 * server-to-client and carry bulk storage filled and material state, for both placed blocks and
 * contraptions. Each is given with its class and a constructor reference.
 */
package com.telsatix.moderntrainparts.init;

import com.telsatix.moderntrainparts.content.bulkStorage.packets.BulkStorageContraptionFilledPacket;
import com.telsatix.moderntrainparts.content.bulkStorage.packets.BulkStorageContraptionMaterialPacket;
import com.telsatix.moderntrainparts.content.bulkStorage.packets.BulkStorageFilledPacket;
import com.telsatix.moderntrainparts.content.bulkStorage.packets.BulkStorageMaterialPacket;
import com.telsatix.moderntrainparts.content.wire.WireCurvedTrackPlacePacket;
import com.telsatix.moderntrainparts.multiloader.PacketSet;

public class MTPPacketsInit {

  /**
   * c2s marks packets sent from client to server, and s2c marks those sent from server to client.
   */
  public static final PacketSet PACKETS = PacketSet.builder("moderntrainparts", 1)
      .c2s(WireCurvedTrackPlacePacket.class, WireCurvedTrackPlacePacket::new)
      .s2c(BulkStorageContraptionFilledPacket.class, BulkStorageContraptionFilledPacket::new)
      .s2c(BulkStorageContraptionMaterialPacket.class, BulkStorageContraptionMaterialPacket::new)
      .s2c(BulkStorageFilledPacket.class, BulkStorageFilledPacket::new)
      .s2c(BulkStorageMaterialPacket.class, BulkStorageMaterialPacket::new)
      .build();
}
