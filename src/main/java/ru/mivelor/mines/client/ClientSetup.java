/*
 * Forge registers this class on the mod event bus only on the client side. When entity renderers
 * are registered, the shell entity type gets a GeckoLib GeoEntityRenderer built on a new
 * CM5InchesBlu43ProjectileModel for each context. The carrier type CUSTOM_BLU_43 gets a
 * NoopRenderer, so it has no model of its own.
 */
package ru.mivelor.mines.client;

import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import ru.mivelor.mines.client.model.entity.CM5InchesBlu43ProjectileModel;
import ru.mivelor.mines.init.ModEntities;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

@Mod.EventBusSubscriber(modid = "sbwclustermines", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientSetup {

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(ModEntities.CM_5_INCHES_BLU43_PROJECTILE.get(), context -> new GeoEntityRenderer<>(context, new CM5InchesBlu43ProjectileModel()));
        event.registerEntityRenderer(ModEntities.CUSTOM_BLU_43.get(), NoopRenderer::new);
    }
}
