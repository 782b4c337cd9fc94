/*
 * Carries one boolean, whether the harpoon is hooked, from the server to a client. On arrival, the
 * client writes that value as the "tagHooked" entry in the custom data of any pneumatic harpoon
 * gun held in either hand.
 */
package com.fenrizo.createfisheryindustry.network;

import com.fenrizo.createfisheryindustry.CreateFisheryMod;
import com.fenrizo.createfisheryindustry.item.PneumaticHarpoonGunItem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record HarpoonGunStateSyncPacket(boolean hooked) implements CustomPacketPayload {

    public static final Type<HarpoonGunStateSyncPacket> TYPE = new Type<>(CreateFisheryMod.asResource("harpoon_gun_state_sync"));
    /**
     * The wire form is a single boolean, decoded straight back into the record.
     */
    public static final StreamCodec<FriendlyByteBuf, HarpoonGunStateSyncPacket> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.BOOL, HarpoonGunStateSyncPacket::hooked,
            HarpoonGunStateSyncPacket::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public void handle(final IPayloadContext context) {
        // Defers the item edits to the client's main thread instead of running them inside the
        // network handler.
        context.enqueueWork(() -> {
            Minecraft mc = Minecraft.getInstance();
            LocalPlayer player = mc.player;
            // No local player exists yet (for example, before joining a world), so the update is
            // dropped.
            if (player == null) return;

            // Both hands are checked, so a gun in either hand gets the flag, and both get it if
            // two guns are held.
            updateIfHarpoonGun(player.getMainHandItem());
            updateIfHarpoonGun(player.getOffhandItem());
            player.inventoryMenu.broadcastChanges();
        });
    }

    private void updateIfHarpoonGun(ItemStack stack) {
        if (stack.getItem() instanceof PneumaticHarpoonGunItem) {
            // Uses CustomData.EMPTY as the start value when the stack has no custom data. Any
            // existing keys are kept, and only "tagHooked" is overwritten.
            stack.update(DataComponents.CUSTOM_DATA, CustomData.EMPTY,
                cd -> cd.update(tag -> tag.putBoolean("tagHooked", hooked)));
        }
    }
}
