package com.telsatix.moderntrainparts.content.containers;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

/**
 * Places one 3x3 wall slice of its colour at the placement position (the clicked block if it can be
 * replaced, else the block in front of the clicked face): its centre there, or its bottom row when
 * a top face was clicked. It faces the way the player looks and needs all nine places replaceable.
 */
public class ContainerItem extends BlockItem {
    private final Integer colour;

    public ContainerItem(Block block, Item.Properties properties, Integer colour) {
        super(block, properties);
        this.colour = colour;
    }

    /**
     * Each colour keeps its own name key (item.moderntrainparts.black_container) instead of the
     * wall block's, so the names MTPIteminit gives the colours are the ones shown.
     */
    @Override
    public String getDescriptionId() {
        return BuiltInRegistries.f_257033_.getKey(this).toLanguageKey("item");
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        if (!level.m_8055_(pos).m_247087_())
            pos = pos.m_121945_(context.m_43719_());
        if (context.m_43719_() == Direction.UP)
            pos = pos.m_7494_();
        Direction side = context.m_8125_().m_122427_();
        for (BlockPos column : List.of(pos, pos.m_121945_(side), pos.m_121945_(side.m_122424_())))
            for (int y = -1; y <= 1; y++)
                if (!level.m_8055_(column.m_6630_(y)).m_247087_())
                    return InteractionResult.FAIL;
        if (!level.f_46443_) {
            ContainerBlock.placeSlice(level, m_40614_().m_49966_()
                    .m_61124_(ContainerBlock.FACING, context.m_8125_())
                    .m_61124_(ContainerBlock.COLOR, colour), pos);
            Player player = context.m_43723_();
            if (player == null || !player.m_150110_().f_35937_)
                context.m_43722_().m_41774_(1);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
