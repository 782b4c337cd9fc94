/*
 * Wraps two baked models and picks one by display context. applyTransform stores the context in
 * currentContext and hands the transform to guiModel for GUI, GROUND and FIXED views, and to
 * handModel otherwise. m_213637_ reads that stored context, so it relies on applyTransform having
 * run first in the same render. The other queries either forward to guiModel or return fixed
 * values.
 */
package com.fenrizo.createfisheryindustry.client.model;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.ItemOverrides;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class HarpoonBakedModel implements BakedModel {
    
    private final BakedModel guiModel;
    private final BakedModel handModel;
    /**
     * Starts as NONE, so m_213637_ serves handModel's quads until applyTransform has run once.
     * This one field is shared by every render that uses this instance.
     */
    private ItemDisplayContext currentContext = ItemDisplayContext.NONE;
    
    public HarpoonBakedModel(BakedModel guiModel, BakedModel handModel) {
        this.guiModel = guiModel;
        this.handModel = handModel;
    }
    
    @Override
    public BakedModel applyTransform(ItemDisplayContext transformType, PoseStack poseStack, boolean applyLeftHandTransform) {
        this.currentContext = transformType;
        BakedModel modelToUse = (transformType == ItemDisplayContext.GUI || 
                                 transformType == ItemDisplayContext.GROUND || 
                                 transformType == ItemDisplayContext.FIXED) ? guiModel : handModel;
        // The chosen model's own transform is applied, and the model it returns is what the caller
        // goes on to render.
        return modelToUse.applyTransform(transformType, poseStack, applyLeftHandTransform);
    }
    
    @Override
    public List<BakedQuad> m_213637_(@Nullable BlockState state, @Nullable Direction side, RandomSource rand) {
        // Only GUI selects guiModel here. GROUND and FIXED views, though transformed through
        // guiModel, still take their quads from handModel.
        return (currentContext == ItemDisplayContext.GUI) ? guiModel.m_213637_(state, side, rand) : handModel.m_213637_(state, side, rand);
    }
    
    @Override
    public boolean m_7541_() {
        return guiModel.m_7541_();
    }
    
    @Override
    public boolean m_7539_() {
        return false;
    }
    
    @Override
    public boolean m_7547_() {
        return false;
    }
    
    @Override
    public boolean m_7521_() {
        return false;
    }
    
    @Override
    public TextureAtlasSprite m_6160_() {
        return guiModel.m_6160_();
    }
    
    @Override
    public ItemOverrides m_7343_() {
        return guiModel.m_7343_();
    }
    
    @Override
    public ItemTransforms m_7442_() {
        return ItemTransforms.f_111786_; // Using identity since we handle transforms in applyTransform
    }
}
