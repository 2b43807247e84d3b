/*
 * Registers the mod's plain items, the wire connector and sixteen colored container items. One
 * helper builds each container item's registry name, model and display name from a ContainerColors
 * constant. getContainerFromColor maps an integer index back to one of those sixteen items.
 * Container items are built around the container wall block, so MTPBlockinit must be able to
 * supply that block when the item is created.
 */
package com.telsatix.moderntrainparts.init;

import com.telsatix.moderntrainparts.Moderntrainparts;
import com.telsatix.moderntrainparts.content.containers.ContainerItem;
import com.telsatix.moderntrainparts.content.wire.WireConnectorItem;
import com.telsatix.moderntrainparts.enums.ContainerColors;
import com.simibubi.create.foundation.data.CreateRegistrate;
import com.tterrag.registrate.util.entry.ItemEntry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class MTPIteminit {
	/**
	 * Every item below is registered through this registrate.
	 */
	private static final CreateRegistrate REGISTRATE = Moderntrainparts.registrate();
	
	/**
	 * Registered with only the base Item constructor and no custom model or lang call.
	 */
	public static final ItemEntry<Item> INSULATOR =
			REGISTRATE.item("insulator", Item::new)
			.register();

	public static final ItemEntry<Item> UNFIRED_INSULATOR =
			REGISTRATE.item("unfired_insulator", Item::new)
			.register();
	
	public static final ItemEntry<Item> IRON_TUBE =
			REGISTRATE.item("iron_tube", Item::new)
			.register();
	
	/**
	 * lang overrides the display name, and defaultModel asks the registrate for its standard item
	 * model.
	 */
	public static final ItemEntry<WireConnectorItem> WIRE_CONNECTOR_ITEM =
			REGISTRATE.item("wire_connector_item", WireConnectorItem::new)
			.lang("Wire Connector")
			.defaultModel()
			.register();

	/**
	 * One entry per ContainerColors constant, all built through makeContainerItem. The order of
	 * these fields matches the indices used in getContainerFromColor.
	 */
	public static final ItemEntry<ContainerItem> BLACK_CONTAINER = makeContainerItem(ContainerColors.BLACK);

	public static final ItemEntry<ContainerItem> BLUE_CONTAINER = makeContainerItem(ContainerColors.BLUE);

	public static final ItemEntry<ContainerItem> BROWN_CONTAINER = makeContainerItem(ContainerColors.BROWN);

	public static final ItemEntry<ContainerItem> CYAN_CONTAINER = makeContainerItem(ContainerColors.CYAN);

	public static final ItemEntry<ContainerItem> GRAY_CONTAINER = makeContainerItem(ContainerColors.GRAY);

	public static final ItemEntry<ContainerItem> GREEN_CONTAINER = makeContainerItem(ContainerColors.GREEN);

	public static final ItemEntry<ContainerItem> LIGHT_BLUE_CONTAINER = makeContainerItem(ContainerColors.LIGHT_BLUE);

	public static final ItemEntry<ContainerItem> LIGHT_GRAY_CONTAINER = makeContainerItem(ContainerColors.LIGHT_GRAY);

	public static final ItemEntry<ContainerItem> LIME_CONTAINER = makeContainerItem(ContainerColors.LIME);

	public static final ItemEntry<ContainerItem> MAGENTA_CONTAINER = makeContainerItem(ContainerColors.MAGENTA);

	public static final ItemEntry<ContainerItem> ORANGE_CONTAINER = makeContainerItem(ContainerColors.ORANGE);

	public static final ItemEntry<ContainerItem> PINK_CONTAINER = makeContainerItem(ContainerColors.PINK);

	public static final ItemEntry<ContainerItem> PURPLE_CONTAINER = makeContainerItem(ContainerColors.PURPLE);

	public static final ItemEntry<ContainerItem> RED_CONTAINER = makeContainerItem(ContainerColors.RED);

	public static final ItemEntry<ContainerItem> WHITE_CONTAINER = makeContainerItem(ContainerColors.WHITE);

	public static final ItemEntry<ContainerItem> YELLOW_CONTAINER = makeContainerItem(ContainerColors.YELLOW);


	/**
	 * Builds the display name by title-casing each underscore-separated word of the enum name and
	 * adding a trailing space. For example, LIGHT_BLUE splits into LIGHT and BLUE and becomes
	 * "Light Blue ", so the lang entry reads "Light Blue Container". Enum names must not contain
	 * leading or doubled underscores, because an empty word would make substring(0, 1) throw.
	 */
	private static ItemEntry<ContainerItem> makeContainerItem(ContainerColors i) {
		String name = "";
		String[] namesList = i.name().split("_");
		StringBuilder strBuilder = new StringBuilder(name);
		for (String word : namesList) {
			strBuilder.append(word.substring(0, 1).toUpperCase()).append(word.substring(1).toLowerCase()).append(" ");
		}
		name = strBuilder.toString();

		// With LIGHT_BLUE, this gives the id light_blue_container and the texture
		// item/container/light_blue. The wall block is fetched inside the factory lambda, so it is
		// read when the item is constructed, not when this chain is built.
		return REGISTRATE.item(i.name().toLowerCase() + "_container", p -> new ContainerItem(MTPBlockinit.CONTAINER_WALL.get(), p, i.get()))
				.model((c, p) ->
						p.withExistingParent(c.getName(), new ResourceLocation("minecraft:item/generated"))
								.texture("layer0", p.modLoc("item/container/" + i.name().toLowerCase())))
				.lang(name + "Container")
				.register();
	}

	/**
	 * Maps 0 to 15 onto the container items in the same order as the fields above. A null argument
	 * throws a NullPointerException when the switch unboxes it.
	 */
	public static Item getContainerFromColor(Integer i) {
		ContainerItem item;
		switch (i) {
			case 0 -> item = BLACK_CONTAINER.get();
			case 1 -> item = BLUE_CONTAINER.get();
			case 2 -> item = BROWN_CONTAINER.get();
			case 3 -> item = CYAN_CONTAINER.get();
			case 4 -> item = GRAY_CONTAINER.get();
			case 5 -> item = GREEN_CONTAINER.get();
			case 6 -> item = LIGHT_BLUE_CONTAINER.get();
			case 7 -> item = LIGHT_GRAY_CONTAINER.get();
			case 8 -> item = LIME_CONTAINER.get();
			case 9 -> item = MAGENTA_CONTAINER.get();

			case 10 -> item = ORANGE_CONTAINER.get();
			case 11 -> item = PINK_CONTAINER.get();
			case 12 -> item = PURPLE_CONTAINER.get();
			case 13 -> item = RED_CONTAINER.get();
			case 14 -> item = WHITE_CONTAINER.get();
			case 15 -> item = YELLOW_CONTAINER.get();
			// Any index outside 0 to 15, negatives included, falls back to the same item as index
			// 10.
			default -> item = ORANGE_CONTAINER.get();
		}
		return item;
	}
	
	public static void register() {}
}
