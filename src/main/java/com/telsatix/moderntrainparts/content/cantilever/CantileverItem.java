package com.telsatix.moderntrainparts.content.cantilever;

import com.telsatix.moderntrainparts.init.MTPBlockinit;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;

import org.jetbrains.annotations.NotNull;

public class CantileverItem extends Item {

    public CantileverItem(Properties pProperties) {
        super(pProperties);
    }

    @NotNull
    @Override
    public InteractionResult m_6225_(UseOnContext pContext) {
        // Places the cantilever three blocks away from the clicked face, facing back towards it
        pContext.m_43725_().m_7731_(
                pContext.m_8083_()
                        .m_121945_(pContext.m_8125_().m_122424_())
                        .m_121945_(pContext.m_8125_().m_122424_())
                        .m_121945_(pContext.m_8125_().m_122424_()),
                MTPBlockinit.CANTILEVER.getDefaultState().m_61124_(Cantilever.FACING, pContext.m_8125_()), 11
        );
        // One item is used up per placement unless the player's instabuild ability is set. A use
        // with no player always uses one up.
        if (pContext.m_43723_() != null) {
            if (!pContext.m_43723_().m_150110_().f_35937_) {
                pContext.m_43722_().m_41774_(1);
            }
        } else {
            pContext.m_43722_().m_41774_(1);
        }

        // The block is set and the stack shrunk whatever the level's isClientSide flag is. Only the
        // returned result depends on it.
        return InteractionResult.m_19078_(pContext.m_43725_().f_46443_);
    }
}
