/*
 * JUnit tests that load the mod once through ExampleHost and then check its registrations, its
 * place in the creative tabs, the extra ammo entry it adds to vehicle weapon data, and how the
 * shell, the carrier and the mine the carrier becomes behave in a level. Each test method gets a
 * new instance, so level and shooter start fresh every time, while the mod event bus lives in a
 * static field filled before any test runs. The helpers put entities into the level and reduce
 * recorded explosions to radius and interaction pairs. Most assertions then read the level's
 * entity, particle and explosion lists directly.
 */
package ru.mivelor.mines.entity.projectile;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.util.*;
import com.atsuishio.superbwarfare.data.vehicle.DefaultVehicleData;
import com.atsuishio.superbwarfare.entity.projectile.*;
import com.google.gson.JsonObject;
import host.ExampleHost;
import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.*;
import ru.mivelor.mines.init.*;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

class ClusterMinesTest {
    private static IEventBus bus;
    /**
     * The shooter is not added to the level here. Tests that count entities from index one add it
     * first, so it sits at index zero.
     */
    private final ServerLevel level = new ServerLevel();
    private final Player shooter = new Player(level);

    @BeforeAll
    static void load() throws Exception {
        // Before loading, the item's registry object is still empty and its get throws
        // NullPointerException, so the item only exists after load has posted the registration
        // events.
        assertThrows(NullPointerException.class, ModItems.CM_5_INCHES_BLU43::get);
        bus = ExampleHost.load();
    }

    private CM5InchesBlu43ProjectileEntity fire(Vec3 motion) {
        // The shell is created through the registered entity type at (0, 100, 0), with the given
        // motion and the shooter as owner. It is added to the level, so level ticks reach it.
        CM5InchesBlu43ProjectileEntity shell = ModEntities.CM_5_INCHES_BLU43_PROJECTILE.get().m_20615_(level);
        shell.m_5602_(shooter);
        shell.m_6034_(0, 100, 0);
        shell.m_20256_(motion);
        level.m_7967_(shell);
        return shell;
    }

    private CustomBlu43Entity carrier(double y, CompoundTag tag) {
        // The carrier is placed at x 3, z 4 and loaded from the tag before it joins the level, so
        // its saved fields are set before any tick.
        CustomBlu43Entity carrier = new CustomBlu43Entity(level);
        carrier.m_6034_(3, y, 4);
        carrier.m_7378_(tag);
        level.m_7967_(carrier);
        return carrier;
    }

    private List<List<Object>> explosions() {
        // Keeps only the radius and interaction of each recorded explosion, so a whole run can be
        // compared in one assertion, for example against List.of(List.of(3f, BLOCK)).
        return level.explosions.stream().map(explosion -> List.<Object>of(explosion.radius(), explosion.interaction())).toList();
    }

    @Test
    void registersTheRareShellItemAndBothEntityTypes() {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation("sbwclustermines:cm_5_inches_blu43"));
        assertEquals(Rarity.RARE, item.m_41460_(new ItemStack(item)));
        assertEquals(List.of(ModEntities.CM_5_INCHES_BLU43_PROJECTILE.get(), ModEntities.CUSTOM_BLU_43.get()), List.of(
            ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("sbwclustermines:cm_5_inches_blu43_projectile")),
            ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("sbwclustermines:custom_blu_43"))));
    }

    @Test
    void putsTheShellRightAfterLargeShellCmInTheAmmoTabOnly() {
        Item largeShell = com.atsuishio.superbwarfare.init.ModItems.LARGE_SHELL_CM.get();
        Item other = new Item(new Item.Properties());
        // buildTab puts largeShell and other in the tab before posting the event. The shell must
        // land between them, right after largeShell, while the combat tab keeps only the two.
        assertEquals(List.of(largeShell, ModItems.CM_5_INCHES_BLU43.get(), other), ExampleHost.buildTab(bus, "superbwarfare:ammo", largeShell, other));
        assertEquals(List.of(largeShell, other), ExampleHost.buildTab(bus, "minecraft:combat", largeShell, other));
    }

    @Test
    void addsOneBlu43EntryOnlyToWeaponsWithALargeShellList() {
        // There are three weapons. cannon lists one large shell in ammo_types and must gain one
        // entry, gun uses an AmmoType list of objects, and odd has AmmoType as a plain string next
        // to its ammo_types. Only cannon may change.
        DefaultVehicleData data = DefaultVehicleData.load(new StringReader("""
            {"weapons": {"cannon": {"ammo_types": ["sbw:large_shell_he"]}, "gun": {"AmmoType": [{"ammo": "sbw:rifle_ammo"}]},
              "odd": {"AmmoType": "sbw:large_shell_cm", "ammo_types": ["sbw:large_shell_cm"]}}}"""));
        // The result of the first call is thrown away. After the second call cannon must still
        // hold exactly 2 entries, so a repeated call must not append the entry again.
        data.weapons();
        Map<String, JsonObject> weapons = data.weapons();
        JsonObject added = weapons.get("cannon").getAsJsonArray("ammo_types").get(1).getAsJsonObject();
        assertEquals(List.of(2, 1, 1), List.of(weapons.get("cannon").getAsJsonArray("ammo_types").size(),
            weapons.get("gun").getAsJsonArray("AmmoType").size(), weapons.get("odd").getAsJsonArray("ammo_types").size()));
        assertEquals("sbwclustermines:cm_5_inches_blu43", added.get("Ammo").getAsString());
        assertEquals("sbwclustermines:cm_5_inches_blu43_projectile", added.getAsJsonObject("Override").get("Projectile").getAsString());
    }

    @Test
    void shellTrailsOneParticlePerStartedUnitOfSpeedFromTheSecondTick() {
        // Motion (2.5, -0.4, 0) has length sqrt(6.25 + 0.16), about 2.53, which starts three units
        // of speed. So the first tick must add no particles and the second must add three particle
        // positions.
        CM5InchesBlu43ProjectileEntity shell = fire(new Vec3(2.5, -0.4, 0));
        shell.m_8119_();
        assertEquals(0, level.particles.size());
        shell.m_8119_();
        assertEquals(3, level.particles.size());
    }

    @Test
    void shellReleasesOnceAsItStartsToFallAndKeepsHasDeployedThroughSaves() {
        level.m_7967_(shooter);
        // A small upward motion lets the shell turn to falling during the first level tick, and
        // the test expects the release from that tick. The explicit call after it must add
        // nothing, which leaves one explosion.
        CM5InchesBlu43ProjectileEntity shell = fire(new Vec3(0, 0.01, 0));
        level.m_8793_(() -> true);
        shell.releaseClusterMunitions(shooter);
        assertEquals(List.of(List.of(3f, Level.ExplosionInteraction.BLOCK)), explosions());
        assertTrue(shell.m_213877_());
        // There must be 61 entities: the shooter at index 0 and 60 carriers, because the shell
        // removed itself from the list. Each carrier must carry the shooter's UUID and lie within
        // 20 blocks horizontally of the origin, where the shell was fired.
        assertEquals(61, level.entities.size());
        for (int i = 1; i < 61; i++) {
            CustomBlu43Entity carrier = (CustomBlu43Entity) level.entities.get(i);
            assertEquals(shooter.m_20148_(), carrier.getOwnerUUID());
            assertTrue(Math.hypot(carrier.m_20185_(), carrier.m_20189_()) <= 20);
        }

        CompoundTag saved = new CompoundTag();
        // The deployed shell's save is loaded into a fresh shell, and releasing it must add no
        // explosion. Loading an empty tag then clears the deployed state, so the next release
        // makes the second explosion.
        shell.m_7380_(saved);
        CM5InchesBlu43ProjectileEntity loaded = fire(Vec3.f_82478_);
        loaded.m_7378_(saved);
        loaded.releaseClusterMunitions(shooter);
        assertEquals(1, level.explosions.size());
        loaded.m_7378_(new CompoundTag());
        loaded.releaseClusterMunitions(shooter);
        assertEquals(2, level.explosions.size());
    }

    @Test
    void plainClusterShellKeepsItsOwnRelease() {
        // This CannonShellEntity is set to type CM but created with this mod's entity type. Its
        // release must only remove it, with no carriers and no explosion.
        CannonShellEntity plain = new CannonShellEntity(ModEntities.CM_5_INCHES_BLU43_PROJECTILE.get(), level);
        plain.setType(CannonShellEntity.Type.CM);
        level.m_7967_(plain);
        plain.releaseClusterMunitions(shooter);
        assertEquals(List.of(), level.entities);
        assertEquals(List.of(), level.explosions);
    }

    @Test
    void carrierFallsTrailingParticlesAndLandsAsAMineOfTheSameOwner() {
        level.m_7967_(shooter);
        // The loop runs once with the shooter's own UUID and once with a random UUID that belongs
        // to no entity in the level. Both mines must keep the owner they were given.
        for (UUID owner : List.of(shooter.m_20148_(), UUID.randomUUID())) {
            CustomBlu43Entity carrier = carrier(Level.GROUND_Y + 1, new CompoundTag());
            carrier.setOwnerUUID(owner);
            // The carrier is ticked directly, at most 100 times, so one that never lands ends the
            // loop instead of hanging. The last entity must then be the mine at (3, GROUND_Y, 4).
            for (int tick = 0; tick < 100 && !carrier.m_213877_(); tick++) carrier.m_8119_();
            Blu43Entity mine = (Blu43Entity) level.entities.get(level.entities.size() - 1);
            assertEquals(List.of(owner, 3.0, Level.GROUND_Y, 4.0), List.of(mine.getOwnerUUID(), mine.m_20185_(), mine.m_20186_(), mine.m_20189_()));
        }
        // Both carriers are gone, which leaves the shooter and two mines.
        assertEquals(3, level.entities.size());
        assertFalse(level.particles.isEmpty());
        assertEquals(List.of(), level.explosions);
    }

    @Test
    void carrierWithoutHealthExplodesInTheAirAndItsStateSurvivesASave() {
        // Five fields are saved, including a health of 0 and an activation timer already at 7.
        CompoundTag tag = new CompoundTag();
        tag.m_128362_("Owner", shooter.m_20148_());
        tag.m_128405_("ActivationTimer", 7);
        tag.m_128379_("Activated", true);
        tag.m_128359_("LastAttacker", "attacker");
        tag.m_128350_("Health", 0f);
        CustomBlu43Entity carrier = carrier(100, tag);
        CompoundTag saved = new CompoundTag();
        // The carrier is saved before any tick, so all five values must come back exactly as they
        // were loaded.
        carrier.m_7380_(saved);
        assertEquals(List.of(shooter.m_20148_(), 7, true, "attacker", 0f), List.of(saved.m_128342_("Owner"), saved.m_128451_("ActivationTimer"),
            saved.m_128471_("Activated"), saved.m_128461_("LastAttacker"), saved.m_128457_("Health")));
        // With health 0, one tick high in the air must end in a single explosion of radius 10 with
        // interaction NONE, which breaks no blocks, and must remove the carrier.
        carrier.m_8119_();
        assertEquals(List.of(List.of(10f, Level.ExplosionInteraction.NONE)), explosions());
        assertTrue(carrier.m_213877_());
    }

    @Test
    void rendersTheShellBoneFromTheThirdTickAndShipsTheNamedAssets() throws IOException {
        EntityRenderersEvent.RegisterRenderers event = new EntityRenderersEvent.RegisterRenderers();
        // Posting the event runs ClientSetup's handler. create is given null as the context, so
        // neither renderer factory may use it.
        bus.post(event);
        assertInstanceOf(NoopRenderer.class, event.renderers.get(ModEntities.CUSTOM_BLU_43.get()).create(null));
        var renderer = (GeoEntityRenderer<CM5InchesBlu43ProjectileEntity>) event.renderers.get(ModEntities.CM_5_INCHES_BLU43_PROJECTILE.get()).create(null);
        CM5InchesBlu43ProjectileEntity shell = fire(Vec3.f_82478_);
        for (int tick = 0; tick < 3; tick++) {
            // f_19797_ is set directly for ticks 0 to 2. The bone must be hidden at 0 and 1 and
            // shown from 2 on.
            shell.f_19797_ = tick;
            renderer.render(shell);
            assertEquals(tick < 2, renderer.getGeoModel().getAnimationProcessor().getBone("bone").isHidden());
        }
        // The texture and animation paths come from the model itself, so a renamed asset fails
        // here. Each path is looked up under assets/sbwclustermines on the classpath.
        for (String path : List.of(renderer.getGeoModel().getTextureResource(shell).path(), renderer.getGeoModel().getAnimationResource(shell).path(),
            "textures/screens/vehicle_weapon/cm_5_inches_blu43.png", "models/item/cm_5_inches_blu43.json", "textures/item/cm_5_inches_blu43.png")) {
            assertNotNull(ClassLoader.getSystemResource("assets/sbwclustermines/" + path), path);
        }
        String lang = new String(ClassLoader.getSystemResourceAsStream("assets/sbwclustermines/lang/en_us.json").readAllBytes());
        for (String key : List.of("item.sbwclustermines.cm_5_inches_blu43", "entity.sbwclustermines.cm_5_inches_blu43_projectile",
            "entity.sbwclustermines.custom_blu_43", "weapon.sbwclustermines.cannon_cm_blu43")) {
            // Each key is matched together with its quotes, so a key that appears only as part of
            // a longer string does not count.
            assertTrue(lang.contains('"' + key + '"'), key);
        }
    }
}
