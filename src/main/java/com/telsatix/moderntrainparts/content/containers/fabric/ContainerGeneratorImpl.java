/*
 * Builds the block models for the container end, wall and door blocks during data generation, one
 * model per combination of block, position and colour. getModel reads a block state's COLOR and
 * POSITION values, and for ends and doors also its facing value. From these it derives a position
 * name and a texture name, then creates a builder that inherits a per-position parent model and
 * binds texture "0". It passes that builder to one of three private generators, chosen by the
 * context name. Each generator switches on the position name, appends elements whose faces pick
 * cells of that texture, and returns the same builder it was given. A position name with no
 * matching case leaves the builder with only its parent and texture.
 */
package com.telsatix.moderntrainparts.content.containers.fabric;

import com.telsatix.moderntrainparts.content.containers.ContainerBlock;
import com.telsatix.moderntrainparts.content.containers.ContainerGenerator;
import com.telsatix.moderntrainparts.enums.ContainerColors;
import com.telsatix.moderntrainparts.enums.Container_Position;
import com.tterrag.registrate.providers.DataGenContext;
import com.tterrag.registrate.providers.RegistrateBlockstateProvider;

import io.github.fabricators_of_create.porting_lib.models.generators.ModelBuilder;
import io.github.fabricators_of_create.porting_lib.models.generators.ModelFile;
import io.github.fabricators_of_create.porting_lib.models.generators.block.BlockModelBuilder;

import java.util.Objects;

import net.minecraft.class_2248;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2741;

/**
 * Declares no fields, so every method works only on its arguments and the builder it is handed,
 * and one instance can produce models for any number of states.
 */
public class ContainerGeneratorImpl extends ContainerGenerator {

    /**
     * Static factory that returns a new instance on each call; because the class holds no state,
     * separate instances behave identically.
     */
    public static ContainerGenerator create() {
        return new ContainerGeneratorImpl();
    }

    /**
     * Appends one element per face, never setting from or to on it, and gives each face a cullface
     * on its own side so that a neighbour covering that side can hide it. The switch handles nine
     * plain position names plus three "_back" names; any other string falls through with nothing
     * added. The side strip of the texture unrolls around the container: u 0..2 is the WEST face,
     * 2..8 the SOUTH face, 8..10 the EAST face and 10..16 the NORTH face. So bottom_left takes
     * SOUTH 2..4 but NORTH 14..16.
     */
    private BlockModelBuilder generateContainerEnd(BlockModelBuilder model, String posName) {

        // Rows follow the vertical position: top cases take v 2..4 for their side faces, center
        // cases v 4..6 and bottom cases v 6..8. Moving a position to another row therefore only
        // changes the second and fourth uvs arguments.
        switch (posName) {
            // Each block face takes a 2x2 UV cell. Bottom cases add a DOWN face whose V
            // runs from 2 down to 0, so the cell is read with its rows reversed compared with the
            // side faces.
            case "bottom_center":
                // The DOWN cells of the bottom row sit at u 8..14 (left 8..10, center 10..12,
                // right 12..14), next to each other in the strip v 0..2. That strip is separate
                // from the UP cells at u 2..8, which the top cases use.
                model.element()
                        .face(class_2350.field_11035).texture("#0").uvs(4, 6, 6, 8).cullface(class_2350.field_11035).end()
                        .end().element()
                        .face(class_2350.field_11043).texture("#0").uvs(12, 6, 14, 8).cullface(class_2350.field_11043).end()
                        .end().element()
                        .face(class_2350.field_11033).texture("#0").uvs(10, 2, 12, 0).cullface(class_2350.field_11033).end()
                        .end();
                // Every case ends with a break; without it, control would fall into the next case
                // and append that case's faces to the same builder as well.
                break;
            // Left positions add a WEST face; right positions add an EAST face.
            case "bottom_left":
                // bottom_left adds four faces: SOUTH at u 2..4, WEST at u 0..2, NORTH at u 14..16,
                // the far end of the north strip, and DOWN at u 8..10 with V read from 2 down to
                // 0.
                model.element()
                        .face(class_2350.field_11035).texture("#0").uvs(2, 6, 4, 8).cullface(class_2350.field_11035).end()
                        .end().element()
                        .face(class_2350.field_11039).texture("#0").uvs(0, 6, 2, 8).cullface(class_2350.field_11039).end()
                        .end().element()
                        .face(class_2350.field_11043).texture("#0").uvs(14, 6, 16, 8).cullface(class_2350.field_11043).end()
                        .end().element()
                        .face(class_2350.field_11033).texture("#0").uvs(8, 2, 10, 0).cullface(class_2350.field_11033).end()
                        .end();
                // Ends the bottom_left case, so only its four faces are added.
                break;
            // bottom_right mirrors bottom_left. SOUTH moves to the third column (u 6..8) and NORTH
            // to the first north column (u 10..12). The side face is EAST, which takes u 8..10,
            // the cell between the SOUTH and NORTH strips.
            case "bottom_right":
                // The DOWN cell here is u 12..14, the last of the three bottom cells, again with V
                // running from 2 to 0.
                model.element()
                        .face(class_2350.field_11035).texture("#0").uvs(6, 6, 8, 8).cullface(class_2350.field_11035).end()
                        .end().element()
                        .face(class_2350.field_11043).texture("#0").uvs(10, 6, 12, 8).cullface(class_2350.field_11043).end()
                        .end().element()
                        .face(class_2350.field_11034).texture("#0").uvs(8, 6, 10, 8).cullface(class_2350.field_11034).end()
                        .end().element()
                        .face(class_2350.field_11033).texture("#0").uvs(12, 2, 14, 0).cullface(class_2350.field_11033).end()
                        .end();
                // Ends bottom_right; center, the next case, adds no DOWN face at all.
                break;
            // center adds only the two long faces, with no UP, DOWN, WEST or EAST face. The cells
            // are SOUTH u 4..6 and NORTH u 12..14 in the middle row, v 4..6.
            case "center":
                // The u values are the same as in bottom_center; only v moves up one row, from
                // 6..8 to 4..6.
                model.element()
                        .face(class_2350.field_11035).texture("#0").uvs(4, 4, 6, 6).cullface(class_2350.field_11035).end()
                        .end().element()
                        .face(class_2350.field_11043).texture("#0").uvs(12, 4, 14, 6).cullface(class_2350.field_11043).end()
                        .end();
                // Ends the center case. The "none" position also ends up here, because getModel
                // renames it to center before calling this method.
                break;
            // center_left repeats bottom_left without the DOWN face, with every side cell shifted
            // from v 6..8 to v 4..6.
            case "center_left":
                // WEST keeps u 0..2 and NORTH keeps u 14..16, so the left column's texture stays
                // aligned across the bottom, center and top rows.
                model.element()
                        .face(class_2350.field_11035).texture("#0").uvs(2, 4, 4, 6).cullface(class_2350.field_11035).end()
                        .end().element()
                        .face(class_2350.field_11039).texture("#0").uvs(0, 4, 2, 6).cullface(class_2350.field_11039).end()
                        .end().element()
                        .face(class_2350.field_11043).texture("#0").uvs(14, 4, 16, 6).cullface(class_2350.field_11043).end()
                        .end();
                // Ends center_left.
                break;
            // center_right repeats bottom_right without the DOWN face, moved to row v 4..6.
            case "center_right":
                // EAST stays at u 8..10 as in every right-hand end case, so the right column lines
                // up vertically in the texture.
                model.element()
                        .face(class_2350.field_11035).texture("#0").uvs(6, 4, 8, 6).cullface(class_2350.field_11035).end()
                        .end().element()
                        .face(class_2350.field_11043).texture("#0").uvs(10, 4, 12, 6).cullface(class_2350.field_11043).end()
                        .end().element()
                        .face(class_2350.field_11034).texture("#0").uvs(8, 4, 10, 6).cullface(class_2350.field_11034).end()
                        .end();
                // Ends center_right.
                break;
            // top_center adds an UP face. The top row's UP cells sit at v 0..2 with u matching the
            // SOUTH columns: left 2..4, center 4..6, right 6..8.
            case "top_center":
                // Here SOUTH is u 4..6, v 2..4, and UP is directly above it at u 4..6, v 0..2.
                // Unlike the bottom cases' DOWN faces, the V range is not reversed.
                model.element()
                        .face(class_2350.field_11035).texture("#0").uvs(4, 2, 6, 4).cullface(class_2350.field_11035).end()
                        .end().element()
                        .face(class_2350.field_11043).texture("#0").uvs(12, 2, 14, 4).cullface(class_2350.field_11043).end()
                        .end().element()
                        .face(class_2350.field_11036).texture("#0").uvs(4, 0, 6, 2).cullface(class_2350.field_11036).end()
                        .end();
                // Ends top_center; the next case is the variant getModel chooses for ends whose
                // facing value is below 180.
                break;
            // The "_back" cases match their plain counterparts except for the UP UV,
            // which is taken from row 8..10 instead of row 0..2. Only getModel produces these
            // names.
            case "top_center_back":
                // The UP cell moves to u 10..12, v 8..10. The back UP cells run left 8..10, center
                // 10..12, right 12..14, so they stay in the same left-to-right order as the plain
                // UP cells 2..8.
                model.element()
                        .face(class_2350.field_11035).texture("#0").uvs(4, 2, 6, 4).cullface(class_2350.field_11035).end()
                        .end().element()
                        .face(class_2350.field_11043).texture("#0").uvs(12, 2, 14, 4).cullface(class_2350.field_11043).end()
                        .end().element()
                        .face(class_2350.field_11036).texture("#0").uvs(10, 8, 12, 10).cullface(class_2350.field_11036).end()
                        .end();
                // Ends top_center_back.
                break;
            // top_left has the most faces of any end case: SOUTH, WEST, NORTH and UP, the four
            // sides an upper-left corner block exposes in this layout.
            case "top_left":
                // The side cells sit in row v 2..4, WEST at u 0..2 and NORTH at u 14..16, and UP
                // takes u 2..4, v 0..2, directly above the SOUTH cell.
                model.element()
                        .face(class_2350.field_11035).texture("#0").uvs(2, 2, 4, 4).cullface(class_2350.field_11035).end()
                        .end().element()
                        .face(class_2350.field_11039).texture("#0").uvs(0, 2, 2, 4).cullface(class_2350.field_11039).end()
                        .end().element()
                        .face(class_2350.field_11043).texture("#0").uvs(14, 2, 16, 4).cullface(class_2350.field_11043).end()
                        .end().element()
                        .face(class_2350.field_11036).texture("#0").uvs(2, 0, 4, 2).cullface(class_2350.field_11036).end()
                        .end();
                // Ends top_left.
                break;
            // top_left_back keeps the SOUTH, WEST and NORTH faces of top_left unchanged.
            case "top_left_back":
                // Only the UP uvs differ from top_left: 8, 8, 10, 10 instead of 2, 0, 4, 2.
                model.element()
                        .face(class_2350.field_11035).texture("#0").uvs(2, 2, 4, 4).cullface(class_2350.field_11035).end()
                        .end().element()
                        .face(class_2350.field_11039).texture("#0").uvs(0, 2, 2, 4).cullface(class_2350.field_11039).end()
                        .end().element()
                        .face(class_2350.field_11043).texture("#0").uvs(14, 2, 16, 4).cullface(class_2350.field_11043).end()
                        .end().element()
                        .face(class_2350.field_11036).texture("#0").uvs(8, 8, 10, 10).cullface(class_2350.field_11036).end()
                        .end();
                // Ends top_left_back.
                break;
            // top_right adds SOUTH, NORTH, EAST and UP; EAST stays at u 8..10, as in center_right
            // and bottom_right.
            case "top_right":
                // UP takes u 6..8, v 0..2, above the SOUTH cell u 6..8 in row v 2..4.
                model.element()
                        .face(class_2350.field_11035).texture("#0").uvs(6, 2, 8, 4).cullface(class_2350.field_11035).end()
                        .end().element()
                        .face(class_2350.field_11043).texture("#0").uvs(10, 2, 12, 4).cullface(class_2350.field_11043).end()
                        .end().element()
                        .face(class_2350.field_11034).texture("#0").uvs(8, 2, 10, 4).cullface(class_2350.field_11034).end()
                        .end().element()
                        .face(class_2350.field_11036).texture("#0").uvs(6, 0, 8, 2).cullface(class_2350.field_11036).end()
                        .end();
                // Ends top_right.
                break;
            // top_right_back differs from top_right only in its UP cell.
            case "top_right_back":
                // The UP cell moves to u 12..14, v 8..10, the last of the three back cells.
                model.element()
                        .face(class_2350.field_11035).texture("#0").uvs(6, 2, 8, 4).cullface(class_2350.field_11035).end()
                        .end().element()
                        .face(class_2350.field_11043).texture("#0").uvs(10, 2, 12, 4).cullface(class_2350.field_11043).end()
                        .end().element()
                        .face(class_2350.field_11034).texture("#0").uvs(8, 2, 10, 4).cullface(class_2350.field_11034).end()
                        .end().element()
                        .face(class_2350.field_11036).texture("#0").uvs(12, 8, 14, 10).cullface(class_2350.field_11036).end()
                        .end();
                // Ends the last case; a name with no case reaches the return with the builder
                // unchanged.
                break;
        }
        // Returns the builder it was given, so the returned object and the argument are the same
        // instance.
        return model;
    }

    /**
     * Builds the same kind of face-only elements as generateContainerEnd, but the sides are
     * swapped: left positions add EAST and right positions add WEST. There are no
     * "_back" cases, and getModel never builds a "_back" name for walls. Unlike the end, the
     * wall's DOWN faces use V increasing from 6 to 8.
     */
    private BlockModelBuilder generateContainerWall(BlockModelBuilder model, String posName) {

        // Wall rows sit two units higher in the texture than end rows: side faces use v 0..2 at
        // the top, v 2..4 in the center and v 4..6 at the bottom. The outer side face, EAST on
        // left positions and WEST on right positions, always takes u 0..2 in its row.
        switch (posName)
        {
            // Both long faces of bottom_center read the same cell, u 4..6, v 4..6, so the wall's
            // middle column looks the same from the NORTH and SOUTH sides.
            case "bottom_center":
                // The DOWN face uses u 2..4, v 6..8. The wall's DOWN cells run right 0..2, center
                // 2..4, left 4..6, the reverse of the left-to-right order of the NORTH cells.
                model.element()
                        .face(class_2350.field_11043).texture("#0").uvs(4, 4, 6, 6).cullface(class_2350.field_11043).end()
                        .end().element()
                        .face(class_2350.field_11035).texture("#0").uvs(4, 4, 6, 6).cullface(class_2350.field_11035).end()
                        .end().element()
                        .face(class_2350.field_11033).texture("#0").uvs(2, 6, 4, 8).cullface(class_2350.field_11033).end()
                        .end();
                // Ends bottom_center.
                break;
            // The long faces mirror each other here: NORTH reads u 2..4 and SOUTH reads u 6..8.
            // bottom_right swaps them to NORTH 6..8 and SOUTH 2..4, so a cell moved for one side
            // must be moved for the other too.
            case "bottom_left":
                // The faces are added in the order NORTH, EAST, SOUTH, DOWN. EAST takes u 0..4 of
                // this row, that is u 0..2, v 4..6, and DOWN takes u 4..6, v 6..8.
                model.element()
                        .face(class_2350.field_11043).texture("#0").uvs(2, 4, 4, 6).cullface(class_2350.field_11043).end()
                        .end().element()
                        .face(class_2350.field_11034).texture("#0").uvs(0, 4, 2, 6).cullface(class_2350.field_11034).end()
                        .end().element()
                        .face(class_2350.field_11035).texture("#0").uvs(6, 4, 8, 6).cullface(class_2350.field_11035).end()
                        .end().element()
                        .face(class_2350.field_11033).texture("#0").uvs(4, 6, 6, 8).cullface(class_2350.field_11033).end()
                        .end();
                // Ends bottom_left.
                break;
            // bottom_right uses WEST at u 0..2, v 4..6, the same cell as bottom_left's EAST, so
            // both outer sides of a wall show identical texture.
            case "bottom_right":
                // DOWN here is u 0..2, v 6..8, the first DOWN cell, matching the right column's
                // place in the reversed bottom order.
                model.element()
                        .face(class_2350.field_11043).texture("#0").uvs(6, 4, 8, 6).cullface(class_2350.field_11043).end()
                        .end().element()
                        .face(class_2350.field_11035).texture("#0").uvs(2, 4, 4, 6).cullface(class_2350.field_11035).end()
                        .end().element()
                        .face(class_2350.field_11039).texture("#0").uvs(0, 4, 2, 6).cullface(class_2350.field_11039).end()
                        .end().element()
                        .face(class_2350.field_11033).texture("#0").uvs(0, 6, 2, 8).cullface(class_2350.field_11033).end()
                        .end();
                // Ends bottom_right.
                break;
            // center adds only NORTH and SOUTH, both at u 4..6, v 2..4.
            case "center":
                // Like the end's center case, it has no UP, DOWN or side face.
                model.element()
                        .face(class_2350.field_11043).texture("#0").uvs(4, 2, 6, 4).cullface(class_2350.field_11043).end()
                        .end().element()
                        .face(class_2350.field_11035).texture("#0").uvs(4, 2, 6, 4).cullface(class_2350.field_11035).end()
                        .end();
                // Ends center.
                break;
            // center_left repeats bottom_left's side faces in row v 2..4 and drops the DOWN face.
            case "center_left":
                // NORTH u 2..4 and SOUTH u 6..8 keep the mirrored column pair used in every left
                // wall case.
                model.element()
                        .face(class_2350.field_11043).texture("#0").uvs(2, 2, 4, 4).cullface(class_2350.field_11043).end()
                        .end().element()
                        .face(class_2350.field_11034).texture("#0").uvs(0, 2, 2, 4).cullface(class_2350.field_11034).end()
                        .end().element()
                        .face(class_2350.field_11035).texture("#0").uvs(6, 2, 8, 4).cullface(class_2350.field_11035).end()
                        .end();
                // Ends center_left.
                break;
            // center_right: NORTH u 6..8, SOUTH u 2..4 and WEST u 0..2, all in row v 2..4.
            case "center_right":
                // As in bottom_right, only the WEST side is added; this case has no EAST face.
                model.element()
                        .face(class_2350.field_11043).texture("#0").uvs(6, 2, 8, 4).cullface(class_2350.field_11043).end()
                        .end().element()
                        .face(class_2350.field_11035).texture("#0").uvs(2, 2, 4, 4).cullface(class_2350.field_11035).end()
                        .end().element()
                        .face(class_2350.field_11039).texture("#0").uvs(0, 2, 2, 4).cullface(class_2350.field_11039).end()
                        .end();
                // Ends center_right.
                break;
            // top_center's side faces read row v 0..2. Its UP face reads u 2..4, v 8..10, part of
            // an UP strip ordered right 0..2, center 2..4, left 4..6 like the DOWN strip.
            case "top_center":
                // NORTH and SOUTH share the cell u 4..6, v 0..2.
                model.element()
                        .face(class_2350.field_11043).texture("#0").uvs(4, 0, 6, 2).cullface(class_2350.field_11043).end()
                        .end().element()
                        .face(class_2350.field_11035).texture("#0").uvs(4, 0, 6, 2).cullface(class_2350.field_11035).end()
                        .end().element()
                        .face(class_2350.field_11036).texture("#0").uvs(2, 8, 4, 10).cullface(class_2350.field_11036).end()
                        .end();
                // Ends top_center.
                break;
            // top_left adds NORTH, EAST, SOUTH and UP. Its UP cell is u 4..6, v 8..10, the left
            // end of the reversed UP strip.
            case "top_left":
                // The EAST cell u 0..2, v 0..2 is the top-left corner of the texture and is also
                // used by top_right's WEST face.
                model.element()
                        .face(class_2350.field_11043).texture("#0").uvs(2, 0, 4, 2).cullface(class_2350.field_11043).end()
                        .end().element()
                        .face(class_2350.field_11034).texture("#0").uvs(0, 0, 2, 2).cullface(class_2350.field_11034).end()
                        .end().element()
                        .face(class_2350.field_11035).texture("#0").uvs(6, 0, 8, 2).cullface(class_2350.field_11035).end()
                        .end().element()
                        .face(class_2350.field_11036).texture("#0").uvs(4, 8, 6, 10).cullface(class_2350.field_11036).end()
                        .end();
                // Ends top_left.
                break;
            // top_right's UP cell is u 0..2, v 8..10; its NORTH is u 6..8 and its SOUTH u 2..4,
            // swapped relative to top_left.
            case "top_right":
                // WEST uses u 0..2, v 0..2, the same cell as top_left's EAST.
                model.element()
                        .face(class_2350.field_11043).texture("#0").uvs(6, 0, 8, 2).cullface(class_2350.field_11043).end()
                        .end().element()
                        .face(class_2350.field_11035).texture("#0").uvs(2, 0, 4, 2).cullface(class_2350.field_11035).end()
                        .end().element()
                        .face(class_2350.field_11039).texture("#0").uvs(0, 0, 2, 2).cullface(class_2350.field_11039).end()
                        .end().element()
                        .face(class_2350.field_11036).texture("#0").uvs(0, 8, 2, 10).cullface(class_2350.field_11036).end()
                        .end();
                // Ends top_right; the wall has no "_back" cases, so any such name would also fall
                // through here.
                break;
        }
        // Returns the argument builder unchanged in identity, with the appended faces.
        return model;
    }

    /**
     * Unlike the end and wall builders, every door element sets explicit from and to bounds and
     * carries several faces on one box. Each case combines a body with thin parts placed in the z
     * 0..2 band: vertical bars, a frame post with a corner piece, latches, and in the center row
     * small blocks and flat strips. Left positions give the body an EAST outer face and right
     * positions a WEST one, the same sides the wall uses. The case names are the same twelve the
     * end handles.
     */
    private BlockModelBuilder generateContainerDoor(BlockModelBuilder model, String posName) {

        // Parts of one kind share texture regions whatever their position. Every vertical bar
        // reads u 1.25..1.625, unrolled as EAST 1.25..1.375, NORTH 1.375..1.5 and WEST 1.5..1.625,
        // each 0.125 wide for the bar's 1-unit width and depth. Moving a bar sideways therefore
        // needs no UV change, only new from and to x values.
        switch (posName)
        {
            // The body's faces use the end's cells with NORTH and SOUTH swapped. The door body's
            // NORTH face takes u 4..6, v 6..8, which the end gives to its SOUTH face. Two bars
            // stand at x 4..5 and 11..12 from y 2, so each needs a DOWN face. Their NORTH v
            // 11.875..13.625 spans 1.75, the 14 units of y 2..16, and their DOWN face runs u 1.5
            // back to 1.375.
            case "bottom_center":
                // Every door case starts with the same body, from z 2 to z 16, which leaves a
                // 2-unit band at z 0..2 for the raised parts. The body's NORTH face sits at
                // z 2, inside the block, so it has no cullface; a cullface there would let a
                // neighbour hide a face that is not on the block edge. UVs use 1/8 per model unit
                // throughout, so a 16-unit face spans 2 UV and the 14-unit depth spans 1.75, as in
                // this DOWN face's 0 to 1.75.
                model.element().from(0, 0, 2).to(16, 16, 16)
                        .face(class_2350.field_11043).texture("#0").uvs(4, 6, 6, 8).end()
                        .face(class_2350.field_11035).texture("#0").uvs(12, 6, 14, 8).cullface(class_2350.field_11035).end()
                        .face(class_2350.field_11033).texture("#0").uvs(12, 0, 14, 1.75f).cullface(class_2350.field_11033).end()
                        .end().element().from(11, 2, 1).to(12, 16, 2)
                        .face(class_2350.field_11043).texture("#0").uvs(1.375f, 11.875f, 1.5f, 13.625f).end()
                        .face(class_2350.field_11034).texture("#0").uvs(1.25f, 11.875f, 1.375f, 13.625f).end()
                        .face(class_2350.field_11039).texture("#0").uvs(1.5f, 11.875f, 1.625f, 13.625f).end()
                        .face(class_2350.field_11033).texture("#0").uvs(1.5f, 13.625f, 1.375f, 13.75f).end()
                        .end().element().from(4, 2, 1).to(5, 16, 2)
                        .face(class_2350.field_11043).texture("#0").uvs(1.375f, 11.875f, 1.5f, 13.625f).end()
                        .face(class_2350.field_11034).texture("#0").uvs(1.25f, 11.875f, 1.375f, 13.625f).end()
                        .face(class_2350.field_11039).texture("#0").uvs(1.5f, 11.875f, 1.625f, 13.625f).end()
                        .face(class_2350.field_11033).texture("#0").uvs(1.5f, 13.625f, 1.375f, 13.75f).end()
                        .end();
                // Ends bottom_center.
                break;
            // The latch at (12,5,1)-(15,7,2) has NORTH, WEST, UP and DOWN faces but no EAST face,
            // because its x 15 side lies against the post. Its NORTH u 1.625..2 spans 0.375 for 3
            // units, and its WEST 2..2.125 covers the 1-unit depth. The post's v 11.625..13.25
            // spans 1.625, the 13 units of y 3..16. The single bar moves to x 3..4.
            case "bottom_left":
                // The left-hand frame sits at x 15..16, z 0..2, on the block's edge. Its
                // NORTH and EAST faces are cullfaced, while its inward WEST
                // face is not. In bottom_left the post starts at y 3 above a 3x3 corner piece. It
                // is full height in center_left and ends at y 13 under the corner piece in
                // top_left.
                model.element().from(0, 0, 2).to(16, 16, 16)
                        .face(class_2350.field_11043).texture("#0").uvs(2, 6, 4, 8).end()
                        .face(class_2350.field_11034).texture("#0").uvs(0, 6, 1.75f, 8).cullface(class_2350.field_11034).end()
                        .face(class_2350.field_11035).texture("#0").uvs(14, 6, 16, 8).cullface(class_2350.field_11035).end()
                        .face(class_2350.field_11033).texture("#0").uvs(14, 0, 16, 1.75f).cullface(class_2350.field_11033).end()
                        .end().element().from(13, 0, 0).to(16, 3, 2)
                        .face(class_2350.field_11043).texture("#0").uvs(1.875f, 9.125f, 2.25f, 9.5f).cullface(class_2350.field_11043).end()
                        .face(class_2350.field_11034).texture("#0").uvs(1.625f, 9.125f, 1.875f, 9.5f).cullface(class_2350.field_11034).end()
                        .face(class_2350.field_11039).texture("#0").uvs(2.25f, 9.125f, 2.5f, 9.5f).end()
                        .face(class_2350.field_11036).texture("#0").uvs(2.25f, 9.125f, 1.875f, 8.875f).end()
                        .face(class_2350.field_11033).texture("#0").uvs(2.25f, 9.5f, 1.875f, 9.75f).cullface(class_2350.field_11033).end()
                        .end().element().from(15, 3, 0).to(16, 16, 2)
                        .face(class_2350.field_11043).texture("#0").uvs(0.25f, 11.625f, 0.375f, 13.25f).cullface(class_2350.field_11043).end()
                        .face(class_2350.field_11034).texture("#0").uvs(0, 11.625f, 0.25f, 13.25f).cullface(class_2350.field_11034).end()
                        .face(class_2350.field_11039).texture("#0").uvs(0.375f, 11.625f, 0.625f, 13.25f).end()
                        .end().element().from(12, 5, 1).to(15, 7, 2)
                        .face(class_2350.field_11043).texture("#0").uvs(1.625f, 9.875f, 2, 10.125f).end()
                        .face(class_2350.field_11039).texture("#0").uvs(2, 9.875f, 2.125f, 10.125f).end()
                        .face(class_2350.field_11036).texture("#0").uvs(2, 9.875f, 1.625f, 9.75f).end()
                        .face(class_2350.field_11033).texture("#0").uvs(2, 10.125f, 1.625f, 10.25f).end()
                        .end().element().from(3, 2, 1).to(4, 16, 2)
                        .face(class_2350.field_11043).texture("#0").uvs(1.375f, 11.875f, 1.5f, 13.625f).end()
                        .face(class_2350.field_11034).texture("#0").uvs(1.25f, 11.875f, 1.375f, 13.625f).end()
                        .face(class_2350.field_11039).texture("#0").uvs(1.5f, 11.875f, 1.625f, 13.625f).end()
                        .face(class_2350.field_11033).texture("#0").uvs(1.5f, 13.625f, 1.375f, 13.75f).end()
                        .end();
                // Ends bottom_left.
                break;
            // The latch (1,5,1)-(4,7,2) has no WEST face, since it touches the post at x 1, and
            // the bar moves to x 12..13. The corner piece reads u 2.5..3.375 in the same rows,
            // 9.125..9.5, that the left corner uses.
            case "bottom_right":
                // The right-hand door mirrors the left at x 0..3 and x 0..1, cullfaced on
                // WEST instead of EAST. The body's WEST face uses u 8.25 to
                // 10, which is 1.75 wide like the left side's 0 to 1.75, taken from the far end of
                // its 2-unit cell.
                model.element().from(0, 0, 2).to(16, 16, 16)
                        .face(class_2350.field_11043).texture("#0").uvs(6, 6, 8, 8).end()
                        .face(class_2350.field_11035).texture("#0").uvs(10, 6, 12, 8).cullface(class_2350.field_11035).end()
                        .face(class_2350.field_11039).texture("#0").uvs(8.25f, 6, 10, 8).cullface(class_2350.field_11039).end()
                        .face(class_2350.field_11033).texture("#0").uvs(10, 0, 12, 1.75f).cullface(class_2350.field_11033).end()
                        .end().element().from(0, 0, 0).to(3, 3, 2)
                        .face(class_2350.field_11043).texture("#0").uvs(2.75f, 9.125f, 3.125f, 9.5f).cullface(class_2350.field_11043).end()
                        .face(class_2350.field_11034).texture("#0").uvs(2.5f, 9.125f, 2.75f, 9.5f).end()
                        .face(class_2350.field_11039).texture("#0").uvs(3.125f, 9.125f, 3.375f, 9.5f).cullface(class_2350.field_11039).end()
                        .face(class_2350.field_11036).texture("#0").uvs(3.125f, 9.125f, 2.75f, 8.875f).end()
                        .face(class_2350.field_11033).texture("#0").uvs(3.125f, 9.5f, 2.75f, 9.75f).cullface(class_2350.field_11033).end()
                        .end().element().from(0, 3, 0).to(1, 16, 2)
                        .face(class_2350.field_11043).texture("#0").uvs(0.875f, 11.625f, 1, 13.25f).cullface(class_2350.field_11043).end()
                        .face(class_2350.field_11034).texture("#0").uvs(0.625f, 11.625f, 0.875f, 13.25f).end()
                        .face(class_2350.field_11039).texture("#0").uvs(1, 11.625f, 1.25f, 13.25f).cullface(class_2350.field_11039).end()
                        .end().element().from(1, 5, 1).to(4, 7, 2)
                        .face(class_2350.field_11043).texture("#0").uvs(2.25f, 9.875f, 2.625f, 10.125f).end()
                        .face(class_2350.field_11034).texture("#0").uvs(2.125f, 9.875f, 2.25f, 10.125f).end()
                        .face(class_2350.field_11036).texture("#0").uvs(2.625f, 9.875f, 2.25f, 9.75f).end()
                        .face(class_2350.field_11033).texture("#0").uvs(2.625f, 10.125f, 2.25f, 10.25f).end()
                        .end().element().from(12, 2, 1).to(13, 16, 2)
                        .face(class_2350.field_11043).texture("#0").uvs(1.375f, 11.875f, 1.5f, 13.625f).end()
                        .face(class_2350.field_11034).texture("#0").uvs(1.25f, 11.875f, 1.375f, 13.625f).end()
                        .face(class_2350.field_11039).texture("#0").uvs(1.5f, 11.875f, 1.625f, 13.625f).end()
                        .face(class_2350.field_11033).texture("#0").uvs(1.5f, 13.625f, 1.375f, 13.75f).end()
                        .end();
                // Ends bottom_right.
                break;
            // center is the only case with a handle box, at (6,6,0)-(10,9,2), reaching the block's
            // front edge at z 0. Its NORTH u 1.875..2.375 by v 10.5..10.875 gives 0.5 by 0.375,
            // the 4 by 3 units of its front. Its two bars run the full height 0..16, so they have
            // no UP or DOWN face, and their v 9.875..11.875 spans exactly 2.
            case "center":
                // The strips (13,2,1)-(18,3,1) and (-2,2,1)-(3,3,1) have equal z in from and to,
                // which makes them zero-depth planes carrying only NORTH and SOUTH faces. They
                // extend 2 units past each side of the block, to x 18 and x -2. Their u 2..2.625
                // covers 0.625 for 5 units. The four small blocks, at x 0..1, 3..4, 12..13 and
                // 15..16, all share one UV set.
                model.element().from(0, 0, 2).to(16, 16,16)
                        .face(class_2350.field_11043).texture("#0").uvs(4, 4, 6, 6).end()
                        .face(class_2350.field_11035).texture("#0").uvs(12, 4, 14, 6).cullface(class_2350.field_11035).end()
                        .end().element().from(6, 6, 0).to(10, 9, 2)
                        .face(class_2350.field_11043).texture("#0").uvs(1.875f, 10.5f, 2.375f, 10.875f).end()
                        .face(class_2350.field_11034).texture("#0").uvs(1.625f, 10.5f, 1.875f, 10.875f).end()
                        .face(class_2350.field_11039).texture("#0").uvs(2.375f, 10.5f, 2.625f, 10.875f).end()
                        .face(class_2350.field_11036).texture("#0").uvs(2.375f, 10.5f, 1.875f, 10.25f).end()
                        .face(class_2350.field_11033).texture("#0").uvs(2.375f, 10.875f, 1.875f, 11.125f).end()
                        .end().element().from(11, 0, 1).to(12, 16, 2)
                        .face(class_2350.field_11043).texture("#0").uvs(1.375f, 9.875f, 1.5f, 11.875f).end()
                        .face(class_2350.field_11034).texture("#0").uvs(1.25f, 9.875f, 1.375f, 11.875f).end()
                        .face(class_2350.field_11039).texture("#0").uvs(1.5f, 9.875f, 1.625f, 11.875f).end()
                        .end().element().from(4, 0, 1).to(5, 16, 2)
                        .face(class_2350.field_11043).texture("#0").uvs(1.375f, 9.875f, 1.5f, 11.875f).end()
                        .face(class_2350.field_11034).texture("#0").uvs(1.25f, 9.875f, 1.375f, 11.875f).end()
                        .face(class_2350.field_11039).texture("#0").uvs(1.5f, 9.875f, 1.625f, 11.875f).end()
                        .end().element().from(15, 2, 1).to(16, 4, 2)
                        .face(class_2350.field_11043).texture("#0").uvs(1.75f, 11.25f, 1.875f, 11.5f).end()
                        .face(class_2350.field_11034).texture("#0").uvs(1.625f, 11.25f, 1.75f, 11.5f).end()
                        .face(class_2350.field_11039).texture("#0").uvs(1.875f, 11.25f, 2, 11.5f).end()
                        .face(class_2350.field_11036).texture("#0").uvs(1.875f, 11.25f, 1.75f, 11.125f).end()
                        .face(class_2350.field_11033).texture("#0").uvs(1.875f, 11.5f, 1.75f, 11.625f).end()
                        .end().element().from(13, 2, 1).to(18, 3, 1)
                        .face(class_2350.field_11043).texture("#0").uvs(2, 11.125f, 2.625f, 11.25f).end()
                        .face(class_2350.field_11035).texture("#0").uvs(2, 11.125f, 2.625f, 11.25f).end()
                        .end().element().from(12, 1, 1).to(13, 3, 2)
                        .face(class_2350.field_11043).texture("#0").uvs(1.75f, 11.25f, 1.875f, 11.5f).end()
                        .face(class_2350.field_11034).texture("#0").uvs(1.625f, 11.25f, 1.75f, 11.5f).end()
                        .face(class_2350.field_11039).texture("#0").uvs(1.875f, 11.25f, 2, 11.5f).end()
                        .face(class_2350.field_11036).texture("#0").uvs(1.875f, 11.25f, 1.75f, 11.125f).end()
                        .face(class_2350.field_11033).texture("#0").uvs(1.875f, 11.5f, 1.75f, 11.625f).end()
                        .end().element().from(3, 1, 1).to(4, 3, 2)
                        .face(class_2350.field_11043).texture("#0").uvs(1.75f, 11.25f, 1.875f, 11.5f).end()
                        .face(class_2350.field_11034).texture("#0").uvs(1.625f, 11.25f, 1.75f, 11.5f).end()
                        .face(class_2350.field_11039).texture("#0").uvs(1.875f, 11.25f, 2, 11.5f).end()
                        .face(class_2350.field_11036).texture("#0").uvs(1.875f, 11.25f, 1.75f, 11.125f).end()
                        .face(class_2350.field_11033).texture("#0").uvs(1.875f, 11.5f, 1.75f, 11.625f).end()
                        .end().element().from(-2, 2, 1).to(3, 3, 1)
                        .face(class_2350.field_11043).texture("#0").uvs(2, 11.125f, 2.625f, 11.25f).end()
                        .face(class_2350.field_11035).texture("#0").uvs(2, 11.125f, 2.625f, 11.25f).end()
                        .end().element().from(0, 2, 1).to(1, 4, 2)
                        .face(class_2350.field_11043).texture("#0").uvs(1.75f, 11.25f, 1.875f, 11.5f).end()
                        .face(class_2350.field_11034).texture("#0").uvs(1.625f, 11.25f, 1.75f, 11.5f).end()
                        .face(class_2350.field_11039).texture("#0").uvs(1.875f, 11.25f, 2, 11.5f).end()
                        .face(class_2350.field_11036).texture("#0").uvs(1.875f, 11.25f, 1.75f, 11.125f).end()
                        .face(class_2350.field_11033).texture("#0").uvs(1.875f, 11.5f, 1.75f, 11.625f).end()
                        .end();
                // Ends center.
                break;
            // The frame post (15,0,0)-(16,16,2) runs the full height without a corner piece, and
            // its v 9.625..11.625 spans 2 for 16 units. The two latches at y 1..3 and y 13..15 use
            // identical UVs, so they look the same, and neither has an EAST face because both end
            // at the post's x 15 side.
            case "center_left":
                // The body adds no UP or DOWN face in the center row. The flat strip
                // (5,2,1)-(10,3,1) stays inside the block, unlike the center case's strips, with
                // small blocks beside it at (4,1,1)-(5,3,2) and (7,2,1)-(8,4,2). The bar stands at
                // x 3..4 over the full height.
                model.element().from(0, 0, 2).to(16, 16, 16)
                        .face(class_2350.field_11043).texture("#0").uvs(2, 4, 4, 6).end()
                        .face(class_2350.field_11034).texture("#0").uvs(0, 4, 1.75f, 6).cullface(class_2350.field_11034).end()
                        .face(class_2350.field_11035).texture("#0").uvs(14, 4, 16, 6).cullface(class_2350.field_11035).end()
                        .end().element().from(15, 0, 0).to(16, 16, 2)
                        .face(class_2350.field_11043).texture("#0").uvs(0.25f, 9.625f, 0.375f, 11.625f).cullface(class_2350.field_11043).end()
                        .face(class_2350.field_11034).texture("#0").uvs(0, 9.625f, 0.25f, 11.625f).cullface(class_2350.field_11034).end()
                        .face(class_2350.field_11039).texture("#0").uvs(0.375f, 9.625f, 0.625f, 11.625f).end()
                        .end().element().from(12, 13, 1).to(15, 15, 2)
                        .face(class_2350.field_11043).texture("#0").uvs(1.625f, 9.875f, 2, 10.125f).end()
                        .face(class_2350.field_11039).texture("#0").uvs(2, 9.875f, 2.125f, 10.125f).end()
                        .face(class_2350.field_11036).texture("#0").uvs(2, 9.875f, 1.625f, 9.75f).end()
                        .face(class_2350.field_11033).texture("#0").uvs(2, 10.125f, 1.625f, 10.25f).end()
                        .end().element().from(12, 1, 1).to(15, 3, 2)
                        .face(class_2350.field_11043).texture("#0").uvs(1.625f, 9.875f, 2, 10.125f).end()
                        .face(class_2350.field_11039).texture("#0").uvs(2, 9.875f, 2.125f, 10.125f).end()
                        .face(class_2350.field_11036).texture("#0").uvs(2, 9.875f, 1.625f, 9.75f).end()
                        .face(class_2350.field_11033).texture("#0").uvs(2, 10.125f, 1.625f, 10.25f).end()
                        .end().element().from(3, 0, 1).to(4, 16, 2)
                        .face(class_2350.field_11043).texture("#0").uvs(1.375f, 9.875f, 1.5f, 11.875f).end()
                        .face(class_2350.field_11034).texture("#0").uvs(1.25f, 9.875f, 1.375f, 11.875f).end()
                        .face(class_2350.field_11039).texture("#0").uvs(1.5f, 9.875f, 1.625f, 11.875f).end()
                        .end().element().from(7, 2, 1).to(8, 4, 2)
                        .face(class_2350.field_11043).texture("#0").uvs(1.75f, 11.25f, 1.875f, 11.5f).end()
                        .face(class_2350.field_11034).texture("#0").uvs(1.625f, 11.25f, 1.75f, 11.5f).end()
                        .face(class_2350.field_11039).texture("#0").uvs(1.875f, 11.25f, 2, 11.5f).end()
                        .face(class_2350.field_11036).texture("#0").uvs(1.875f, 11.25f, 1.75f, 11.125f).end()
                        .face(class_2350.field_11033).texture("#0").uvs(1.875f, 11.5f, 1.75f, 11.625f).end()
                        .end().element().from(5, 2, 1).to(10, 3, 1)
                        .face(class_2350.field_11043).texture("#0").uvs(2, 11.125f, 2.625f, 11.25f).end()
                        .face(class_2350.field_11035).texture("#0").uvs(2, 11.125f, 2.625f, 11.25f).end()
                        .end().element().from(4, 1, 1).to(5, 3, 2)
                        .face(class_2350.field_11043).texture("#0").uvs(1.75f, 11.25f, 1.875f, 11.5f).end()
                        .face(class_2350.field_11034).texture("#0").uvs(1.625f, 11.25f, 1.75f, 11.5f).end()
                        .face(class_2350.field_11039).texture("#0").uvs(1.875f, 11.25f, 2, 11.5f).end()
                        .face(class_2350.field_11036).texture("#0").uvs(1.875f, 11.25f, 1.75f, 11.125f).end()
                        .face(class_2350.field_11033).texture("#0").uvs(1.875f, 11.5f, 1.75f, 11.625f).end()
                        .end();
                // Ends center_left.
                break;
            // center_right mirrors center_left. The post is at (0,0,0)-(1,16,2), the latches at
            // (1,1,1)-(4,3,2) and (1,13,1)-(4,15,2) without WEST faces, the bar at x 12..13, and
            // the strip at (6,2,1)-(11,3,1) with small blocks at x 8..9 and 11..12.
            case "center_right":
                // The body's outer WEST face reads u 8.25..10, v 4..6, cullfaced on WEST; there is
                // no EAST face on the right-hand body.
                model.element().from(0, 0, 2).to(16, 16, 16)
                        .face(class_2350.field_11043).texture("#0").uvs(6, 4, 8, 6).end()
                        .face(class_2350.field_11035).texture("#0").uvs(10, 4, 12, 6).cullface(class_2350.field_11035).end()
                        .face(class_2350.field_11039).texture("#0").uvs(8.25f, 4, 10, 6).cullface(class_2350.field_11039).end()
                        .end().element().from(0, 0, 0).to(1, 16, 2)
                        .face(class_2350.field_11043).texture("#0").uvs(0.875f, 9.625f, 1, 11.625f).cullface(class_2350.field_11043).end()
                        .face(class_2350.field_11034).texture("#0").uvs(0.625f, 9.625f, 0.875f, 11.625f).end()
                        .face(class_2350.field_11039).texture("#0").uvs(1, 9.625f, 1.25f, 11.625f).cullface(class_2350.field_11039).end()
                        .end().element().from(1, 1, 1).to(4, 3, 2)
                        .face(class_2350.field_11043).texture("#0").uvs(2.25f, 9.875f, 2.625f, 10.125f).end()
                        .face(class_2350.field_11034).texture("#0").uvs(2.125f, 9.875f, 2.25f, 10.125f).end()
                        .face(class_2350.field_11036).texture("#0").uvs(2.625f, 9.875f, 2.25f, 9.75f).end()
                        .face(class_2350.field_11033).texture("#0").uvs(2.625f, 10.125f, 2.25f, 10.25f).end()
                        .end().element().from(1, 13, 1).to(4, 15, 2)
                        .face(class_2350.field_11043).texture("#0").uvs(2.25f, 9.875f, 2.625f, 10.125f).end()
                        .face(class_2350.field_11034).texture("#0").uvs(2.125f, 9.875f, 2.25f, 10.125f).end()
                        .face(class_2350.field_11036).texture("#0").uvs(2.625f, 9.875f, 2.25f, 9.75f).end()
                        .face(class_2350.field_11033).texture("#0").uvs(2.625f, 10.125f, 2.25f, 10.25f).end()
                        .end().element().from(12, 0, 1).to(13, 16, 2)
                        .face(class_2350.field_11043).texture("#0").uvs(1.375f, 9.875f, 1.5f, 11.875f).end()
                        .face(class_2350.field_11034).texture("#0").uvs(1.25f, 9.875f, 1.375f, 11.875f).end()
                        .face(class_2350.field_11039).texture("#0").uvs(1.5f, 9.875f, 1.625f, 11.875f).end()
                        .end().element().from(6, 2, 1).to(11, 3, 1)
                        .face(class_2350.field_11043).texture("#0").uvs(2, 11.125f, 2.625f, 11.25f).end()
                        .face(class_2350.field_11035).texture("#0").uvs(2, 11.125f, 2.625f, 11.25f).end()
                        .end().element().from(8, 2, 1).to(9, 4, 2)
                        .face(class_2350.field_11043).texture("#0").uvs(1.75f, 11.25f, 1.875f, 11.5f).end()
                        .face(class_2350.field_11034).texture("#0").uvs(1.625f, 11.25f, 1.75f, 11.5f).end()
                        .face(class_2350.field_11039).texture("#0").uvs(1.875f, 11.25f, 2, 11.5f).end()
                        .face(class_2350.field_11036).texture("#0").uvs(1.875f, 11.25f, 1.75f, 11.125f).end()
                        .face(class_2350.field_11033).texture("#0").uvs(1.875f, 11.5f, 1.75f, 11.625f).end()
                        .end().element().from(11, 1, 1).to(12, 3, 2)
                        .face(class_2350.field_11043).texture("#0").uvs(1.75f, 11.25f, 1.875f, 11.5f).end()
                        .face(class_2350.field_11034).texture("#0").uvs(1.625f, 11.25f, 1.75f, 11.5f).end()
                        .face(class_2350.field_11039).texture("#0").uvs(1.875f, 11.25f, 2, 11.5f).end()
                        .face(class_2350.field_11036).texture("#0").uvs(1.875f, 11.25f, 1.75f, 11.125f).end()
                        .face(class_2350.field_11033).texture("#0").uvs(1.875f, 11.5f, 1.75f, 11.625f).end()
                        .end();
                // Ends center_right.
                break;
            // Each bar's NORTH v 8.125..9.875 spans 1.75 for the 14 units of y 0..14. The cap's V
            // runs from 8.125 back to 8, 0.125 for the bar's 1-unit depth. The body's UP u 4..6, v
            // 0..1.75 reuses the cell the end's top_center gives its UP face, trimmed to 1.75 for
            // the 14-unit depth.
            case "top_center":
                // The body's UP face is turned UPSIDE_DOWN and spans 1.75 V for the
                // 14-unit depth. The bars stop 2 units below the block top, so each bar gets its
                // own UP cap face.
                model.element().from(0, 0, 2).to(16 ,16, 16)
                        .face(class_2350.field_11043).texture("#0").uvs(4, 2, 6, 4).end()
                        .face(class_2350.field_11035).texture("#0").uvs(12, 2, 14, 4).cullface(class_2350.field_11035).end()
                        .face(class_2350.field_11036).texture("#0").uvs(4, 0, 6, 1.75f).rotation(ModelBuilder.FaceRotation.UPSIDE_DOWN).cullface(class_2350.field_11036).end()
                        .end().element().from(11, 0, 1).to(12, 14, 2)
                        .face(class_2350.field_11043).texture("#0").uvs(1.375f, 8.125f, 1.5f, 9.875f).end()
                        .face(class_2350.field_11034).texture("#0").uvs(1.25f, 8.125f, 1.375f, 9.875f).end()
                        .face(class_2350.field_11039).texture("#0").uvs(1.5f, 8.125f, 1.625f, 9.875f).end()
                        .face(class_2350.field_11036).texture("#0").uvs(1.5f, 8.125f, 1.375f, 8).end()
                        .end().element().from(4, 0, 1).to(5, 14, 2)
                        .face(class_2350.field_11043).texture("#0").uvs(1.375f, 8.125f, 1.5f, 9.875f).end()
                        .face(class_2350.field_11034).texture("#0").uvs(1.25f, 8.125f, 1.375f, 9.875f).end()
                        .face(class_2350.field_11039).texture("#0").uvs(1.5f, 8.125f, 1.625f, 9.875f).end()
                        .face(class_2350.field_11036).texture("#0").uvs(1.5f, 8.125f, 1.375f, 8).end()
                        .end();
                // Ends top_center.
                break;
            // The body's UP v 8..9.75 keeps the same 1.75 span as the plain case, so only the cell
            // origin changes.
            case "top_center_back":
                // Matches "top_center" except for the body's UP UV, which comes from 10,8
                // instead of 4,0. Any other change to one case has to be copied into the other.
                model.element().from(0, 0, 2).to(16 ,16, 16)
                        .face(class_2350.field_11043).texture("#0").uvs(4, 2, 6, 4).end()
                        .face(class_2350.field_11035).texture("#0").uvs(12, 2, 14, 4).cullface(class_2350.field_11035).end()
                        .face(class_2350.field_11036).texture("#0").uvs(10, 8, 12, 9.75f).rotation(ModelBuilder.FaceRotation.UPSIDE_DOWN).cullface(class_2350.field_11036).end()
                        .end().element().from(11, 0, 1).to(12, 14, 2)
                        .face(class_2350.field_11043).texture("#0").uvs(1.375f, 8.125f, 1.5f, 9.875f).end()
                        .face(class_2350.field_11034).texture("#0").uvs(1.25f, 8.125f, 1.375f, 9.875f).end()
                        .face(class_2350.field_11039).texture("#0").uvs(1.5f, 8.125f, 1.625f, 9.875f).end()
                        .face(class_2350.field_11036).texture("#0").uvs(1.5f, 8.125f, 1.375f, 8).end()
                        .end().element().from(4, 0, 1).to(5, 14, 2)
                        .face(class_2350.field_11043).texture("#0").uvs(1.375f, 8.125f, 1.5f, 9.875f).end()
                        .face(class_2350.field_11034).texture("#0").uvs(1.25f, 8.125f, 1.375f, 9.875f).end()
                        .face(class_2350.field_11039).texture("#0").uvs(1.5f, 8.125f, 1.625f, 9.875f).end()
                        .face(class_2350.field_11036).texture("#0").uvs(1.5f, 8.125f, 1.375f, 8).end()
                        .end();
                // Ends top_center_back.
                break;
            // The post (15,0,0)-(16,13,2) stops under the corner piece (13,13,0)-(16,16,2), and
            // its v 8..9.625 spans 1.625 for 13 units. There is one latch, at y 9..11, where
            // center_left has two. The corner's UP face lies at y 16 with no cullface in this
            // case.
            case "top_left":
                // The body carries NORTH, EAST, SOUTH and an UPSIDE_DOWN UP face at u 2..4, v
                // 0..1.75. The bar at x 3..4 stops at y 14 with its own UP cap.
                model.element().from(0, 0, 2).to(16, 16, 16)
                        .face(class_2350.field_11043).texture("#0").uvs(2, 2, 4, 4).end()
                        .face(class_2350.field_11034).texture("#0").uvs(0, 2, 1.75f, 4).cullface(class_2350.field_11034).end()
                        .face(class_2350.field_11035).texture("#0").uvs(14, 2, 16, 4).cullface(class_2350.field_11035).end()
                        .face(class_2350.field_11036).texture("#0").uvs(2, 0, 4, 1.75f).rotation(ModelBuilder.FaceRotation.UPSIDE_DOWN).cullface(class_2350.field_11036).end()
                        .end().element().from(13, 13, 0).to(16, 16, 2)
                        .face(class_2350.field_11043).texture("#0").uvs(1.875f, 8.25f, 2.25f, 8.625f).cullface(class_2350.field_11043).end()
                        .face(class_2350.field_11034).texture("#0").uvs(1.625f, 8.25f, 1.875f, 8.625f).cullface(class_2350.field_11034).end()
                        .face(class_2350.field_11039).texture("#0").uvs(2.25f, 8.25f, 2.5f, 8.625f).end()
                        .face(class_2350.field_11036).texture("#0").uvs(2.25f, 8.25f, 1.875f, 8f).end()
                        .face(class_2350.field_11033).texture("#0").uvs(2.25f, 8.625f, 1.875f, 8.875f).end()
                        .end().element().from(15, 0, 0).to(16, 13, 2)
                        .face(class_2350.field_11043).texture("#0").uvs(0.25f, 8, 0.375f, 9.625f).cullface(class_2350.field_11043).end()
                        .face(class_2350.field_11034).texture("#0").uvs(0, 8, 0.25f, 9.625f).cullface(class_2350.field_11034).end()
                        .face(class_2350.field_11039).texture("#0").uvs(0.375f, 8, 0.625f, 9.625f).end()
                        .end().element().from(12, 9, 1).to(15, 11, 2)
                        .face(class_2350.field_11043).texture("#0").uvs(1.625f, 9.875f, 2, 10.125f).end()
                        .face(class_2350.field_11039).texture("#0").uvs(2, 9.875f, 2.125f, 10.125f).end()
                        .face(class_2350.field_11036).texture("#0").uvs(2, 9.875f, 1.625f, 9.75f).end()
                        .face(class_2350.field_11033).texture("#0").uvs(2, 10.125f, 1.625f, 10.25f).end()
                        .end().element().from(3, 0, 1).to(4, 14, 2)
                        .face(class_2350.field_11043).texture("#0").uvs(1.375f, 8.125f, 1.5f, 9.875f).end()
                        .face(class_2350.field_11034).texture("#0").uvs(1.25f, 8.125f, 1.375f, 9.875f).end()
                        .face(class_2350.field_11039).texture("#0").uvs(1.5f, 8.125f, 1.625f, 9.875f).end()
                        .face(class_2350.field_11036).texture("#0").uvs(1.5f, 8.125f, 1.375f, 8).end()
                        .end();
                // Ends top_left.
                break;
            // Apart from those two changes, the bounds and UVs of the post, latch and bar match
            // top_left. An edit to either case has to be repeated in the other.
            case "top_left_back":
                // Same as "top_left" except for the body's UP UV (8,8 instead of 2,0) and
                // the cullface on the corner piece's UP face.
                model.element().from(0, 0, 2).to(16, 16, 16)
                        .face(class_2350.field_11043).texture("#0").uvs(2, 2, 4, 4).end()
                        .face(class_2350.field_11034).texture("#0").uvs(0, 2, 1.75f, 4).cullface(class_2350.field_11034).end()
                        .face(class_2350.field_11035).texture("#0").uvs(14, 2, 16, 4).cullface(class_2350.field_11035).end()
                        .face(class_2350.field_11036).texture("#0").uvs(8, 8, 10, 9.75f).rotation(ModelBuilder.FaceRotation.UPSIDE_DOWN).cullface(class_2350.field_11036).end()
                        .end().element().from(13, 13, 0).to(16, 16, 2)
                        .face(class_2350.field_11043).texture("#0").uvs(1.875f, 8.25f, 2.25f, 8.625f).cullface(class_2350.field_11043).end()
                        .face(class_2350.field_11034).texture("#0").uvs(1.625f, 8.25f, 1.875f, 8.625f).cullface(class_2350.field_11034).end()
                        .face(class_2350.field_11039).texture("#0").uvs(2.25f, 8.25f, 2.5f, 8.625f).end()
                        .face(class_2350.field_11036).texture("#0").uvs(2.25f, 8.25f, 1.875f, 8).cullface(class_2350.field_11036).end()
                        .face(class_2350.field_11033).texture("#0").uvs(2.25f, 8.625f, 1.875f, 8.875f).end()
                        .end().element().from(15, 0, 0).to(16, 13, 2)
                        .face(class_2350.field_11043).texture("#0").uvs(0.25f, 8, 0.375f, 9.625f).cullface(class_2350.field_11043).end()
                        .face(class_2350.field_11034).texture("#0").uvs(0, 8, 0.25f, 9.625f).cullface(class_2350.field_11034).end()
                        .face(class_2350.field_11039).texture("#0").uvs(0.375f, 8, 0.625f, 9.625f).end()
                        .end().element().from(12, 9, 1).to(15, 11, 2)
                        .face(class_2350.field_11043).texture("#0").uvs(1.625f, 9.875f, 2, 10.125f).end()
                        .face(class_2350.field_11039).texture("#0").uvs(2, 9.875f, 2.125f, 10.125f).end()
                        .face(class_2350.field_11036).texture("#0").uvs(2, 9.875f, 1.625f, 9.75f).end()
                        .face(class_2350.field_11033).texture("#0").uvs(2, 10.125f, 1.625f, 10.25f).end()
                        .end().element().from(3, 0, 1).to(4, 14, 2)
                        .face(class_2350.field_11043).texture("#0").uvs(1.375f, 8.125f, 1.5f, 9.875f).end()
                        .face(class_2350.field_11034).texture("#0").uvs(1.25f, 8.125f, 1.375f, 9.875f).end()
                        .face(class_2350.field_11039).texture("#0").uvs(1.5f, 8.125f, 1.625f, 9.875f).end()
                        .face(class_2350.field_11036).texture("#0").uvs(1.5f, 8.125f, 1.375f, 8).end()
                        .end();
                // Ends top_left_back.
                break;
            // top_right mirrors top_left. The corner piece is at (0,13,0)-(3,16,2), the post at
            // (0,0,0)-(1,13,2), the latch at (1,9,1)-(4,11,2) without a WEST face, and the bar at
            // x 12..13 up to y 14.
            case "top_right":
                // The body has NORTH, SOUTH, a WEST face at u 8.25..10, v 2..4 and an UPSIDE_DOWN
                // UP face at u 6..8. Its UP, WEST and SOUTH faces are cullfaced, while NORTH,
                // inside the block at z 2, is not.
                model.element().from(0, 0, 2).to(16, 16, 16)
                        .face(class_2350.field_11043).texture("#0").uvs(6, 2, 8, 4).end()
                        .face(class_2350.field_11035).texture("#0").uvs(10, 2, 12, 4).cullface(class_2350.field_11035).end()
                        .face(class_2350.field_11039).texture("#0").uvs(8.25f, 2, 10, 4).cullface(class_2350.field_11039).end()
                        .face(class_2350.field_11036).texture("#0").uvs(6, 0, 8, 1.75f).rotation(ModelBuilder.FaceRotation.UPSIDE_DOWN).cullface(class_2350.field_11036).end()
                        .end().element().from(0, 13, 0).to(3, 16, 2)
                        .face(class_2350.field_11043).texture("#0").uvs(2.75f, 8.25f, 3.125f, 8.625f).cullface(class_2350.field_11043).end()
                        .face(class_2350.field_11034).texture("#0").uvs(2.5f, 8.25f, 2.75f, 8.625f).end()
                        .face(class_2350.field_11039).texture("#0").uvs(3.125f, 8.25f, 3.375f, 8.625f).cullface(class_2350.field_11039).end()
                        .face(class_2350.field_11036).texture("#0").uvs(3.125f, 8.25f, 2.75f, 8f).end()
                        .face(class_2350.field_11033).texture("#0").uvs(3.125f, 8.625f, 2.75f, 8.875f).end()
                        .end().element().from(0, 0, 0).to(1, 13, 2)
                        .face(class_2350.field_11043).texture("#0").uvs(0.875f, 8f, 1, 9.625f).cullface(class_2350.field_11043).end()
                        .face(class_2350.field_11034).texture("#0").uvs(0.625f, 8f, 0.875f, 9.625f).end()
                        .face(class_2350.field_11039).texture("#0").uvs(1, 8f, 1.25f, 9.625f).cullface(class_2350.field_11039).end()
                        .end().element().from(1, 9, 1).to(4, 11, 2)
                        .face(class_2350.field_11043).texture("#0").uvs(2.25f, 9.875f, 2.625f, 10.125f).end()
                        .face(class_2350.field_11034).texture("#0").uvs(2.125f, 9.875f, 2.25f, 10.125f).end()
                        .face(class_2350.field_11036).texture("#0").uvs(2.625f, 9.875f, 2.25f, 9.75f).end()
                        .face(class_2350.field_11033).texture("#0").uvs(2.625f, 10.125f, 2.25f, 10.25f).end()
                        .end().element().from(12, 0, 1).to(13, 14, 2)
                        .face(class_2350.field_11043).texture("#0").uvs(1.375f, 8.125f, 1.5f, 9.875f).end()
                        .face(class_2350.field_11034).texture("#0").uvs(1.25f, 8.125f, 1.375f, 9.875f).end()
                        .face(class_2350.field_11039).texture("#0").uvs(1.5f, 8.125f, 1.625f, 9.875f).end()
                        .face(class_2350.field_11036).texture("#0").uvs(1.5f, 8.125f, 1.375f, 8).end()
                        .end();
                // Ends top_right.
                break;
            // As in top_left_back, the corner piece's UP face gains a cullface on UP here while
            // keeping the same uvs, 3.125, 8.25 to 2.75, 8.
            case "top_right_back":
                // Same as "top_right" except for the body's UP UV (12,8 instead of 6,0)
                // and the cullface on the corner piece's UP face.
                model.element().from(0, 0, 2).to(16, 16, 16)
                        .face(class_2350.field_11043).texture("#0").uvs(6, 2, 8, 4).end()
                        .face(class_2350.field_11035).texture("#0").uvs(10, 2, 12, 4).cullface(class_2350.field_11035).end()
                        .face(class_2350.field_11039).texture("#0").uvs(8.25f, 2, 10, 4).cullface(class_2350.field_11039).end()
                        .face(class_2350.field_11036).texture("#0").uvs(12, 8, 14, 9.75f).rotation(ModelBuilder.FaceRotation.UPSIDE_DOWN).cullface(class_2350.field_11036).end()
                        .end().element().from(0, 13, 0).to(3, 16, 2)
                        .face(class_2350.field_11043).texture("#0").uvs(2.75f, 8.25f, 3.125f, 8.625f).cullface(class_2350.field_11043).end()
                        .face(class_2350.field_11034).texture("#0").uvs(2.5f, 8.25f, 2.75f, 8.625f).end()
                        .face(class_2350.field_11039).texture("#0").uvs(3.125f, 8.25f, 3.375f, 8.625f).cullface(class_2350.field_11039).end()
                        .face(class_2350.field_11036).texture("#0").uvs(3.125f, 8.25f, 2.75f, 8f).cullface(class_2350.field_11036).end()
                        .face(class_2350.field_11033).texture("#0").uvs(3.125f, 8.625f, 2.75f, 8.875f).end()
                        .end().element().from(0, 0, 0).to(1, 13, 2)
                        .face(class_2350.field_11043).texture("#0").uvs(0.875f, 8f, 1, 9.625f).cullface(class_2350.field_11043).end()
                        .face(class_2350.field_11034).texture("#0").uvs(0.625f, 8f, 0.875f, 9.625f).end()
                        .face(class_2350.field_11039).texture("#0").uvs(1, 8f, 1.25f, 9.625f).cullface(class_2350.field_11039).end()
                        .end().element().from(1, 9, 1).to(4, 11, 2)
                        .face(class_2350.field_11043).texture("#0").uvs(2.25f, 9.875f, 2.625f, 10.125f).end()
                        .face(class_2350.field_11034).texture("#0").uvs(2.125f, 9.875f, 2.25f, 10.125f).end()
                        .face(class_2350.field_11036).texture("#0").uvs(2.625f, 9.875f, 2.25f, 9.75f).end()
                        .face(class_2350.field_11033).texture("#0").uvs(2.625f, 10.125f, 2.25f, 10.25f).end()
                        .end().element().from(12, 0, 1).to(13, 14, 2)
                        .face(class_2350.field_11043).texture("#0").uvs(1.375f, 8.125f, 1.5f, 9.875f).end()
                        .face(class_2350.field_11034).texture("#0").uvs(1.25f, 8.125f, 1.375f, 9.875f).end()
                        .face(class_2350.field_11039).texture("#0").uvs(1.5f, 8.125f, 1.625f, 9.875f).end()
                        .face(class_2350.field_11036).texture("#0").uvs(1.5f, 8.125f, 1.375f, 8).end()
                        .end();
                // Ends top_right_back, the last door case; unmatched names skip straight to the
                // return.
                break;
        }

        // Returns the same builder it received, now holding the body and parts for the chosen
        // position.
        return model;
    }

    /**
     * Builds the model for one block state. The result depends only on the context name, the
     * state's COLOR and POSITION values and, for ends and doors, its facing value, so states that
     * agree on these produce the same model name and parent. The builder is created through
     * prov.models() and then filled by one generator before being returned as a ModelFile.
     */
    public <T extends class_2248> ModelFile getModel(DataGenContext<class_2248, T> ctx,
                                                     RegistrateBlockstateProvider prov, class_2680 state)
    {
        // COLOR is read as an Integer and later passed to ContainerColors.valueOfId; the
        // lowercased name of the constant returned becomes the texture file name.
        Integer color = state.method_11654(ContainerBlock.COLOR);
        Container_Position position = state.method_11654(ContainerBlock.POSITION);

        // The position's string name drives both the parent model path and the switch in each
        // generator, so these strings must match the case labels exactly.
        String posName = position.method_15434();
        // name() gives the enum constant's declared spelling and toLowerCase() turns it into the
        // lowercase file name used for both the model name and texture "0".
        String texture = ContainerColors.valueOfId(color).name().toLowerCase();

        // The "none" rename runs before the "_back" check, and because "center" is not a top name
        // it never gains the suffix. The wall is left out of that check, so wall names never end
        // in "_back". For example, a container_door at top_left whose facing value is 90 becomes
        // top_left_back, while at 180 or above it stays top_left. The (int) cast truncates any
        // fractional part before the comparison.
        if (Objects.equals(posName, "none")) posName = "center";
        // Ends and doors facing below 180 degrees use the "_back" variant of their top models
        if ((ctx.getName().equals("container_end") || ctx.getName().equals("container_door"))
                && (int) state.method_11654(class_2741.field_12481).method_10144() < 180)
            if (Objects.equals(posName, "top_left") || Objects.equals(posName, "top_center") || Objects.equals(posName, "top_right"))
                posName = posName + "_back";
        // The name joins the block, position and texture with hyphens. For container_wall at
        // top_left with texture name t, it gives block/container_models/container_wall-top_left-t,
        // with parent block/container_wall/top_left. The texture variable "0" is bound to
        // block/container_wall/t, the texture every generated face refers to as "#0".
        BlockModelBuilder originalModel = prov.models()
                .withExistingParent("block/container_models/"+ ctx.getName() + "-" + posName + "-" + texture, prov.modLoc("block/" + ctx.getName() + "/" + posName))
                .texture("0", prov.modLoc("block/" + ctx.getName() + "/" + texture));

        // Receives the builder returned by whichever generator runs; each returns its argument, so
        // this ends up as the same object as originalModel.
        BlockModelBuilder resultModel;

        // Exact name matches pick the end and wall builders. Every other context name,
        // container_door included, goes to the door builder, so a new block type sent here would
        // get door geometry unless a branch is added.
        if (ctx.getName().equals("container_end")) resultModel = generateContainerEnd(originalModel, posName);
        else if (ctx.getName().equals("container_wall")) resultModel = generateContainerWall(originalModel, posName);
        else resultModel = generateContainerDoor(originalModel, posName);

        // Returns the filled builder; positions the chosen generator has no case for return it
        // with only the parent and texture set.
        return resultModel;
    }
}
