// Stand-in for Superb Warfare's ModEntities.
package com.atsuishio.superbwarfare.init;

import com.atsuishio.superbwarfare.entity.projectile.Blu43Entity;
import net.minecraft.world.entity.*;
import net.minecraftforge.registries.*;

/**
 * Registers only blu_43; Superb Warfare registers many entity types.
 */
public class ModEntities {
  public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "superbwarfare");
  public static final RegistryObject<EntityType<Blu43Entity>> BLU_43 = REGISTRY.register("blu_43",
    () -> EntityType.Builder.<Blu43Entity>m_20704_(Blu43Entity::new, MobCategory.MISC).m_20699_(0.5f, 0.2f).m_20712_("blu_43"));
}
