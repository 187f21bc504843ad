// Stand-in for Forge's mod loading, on the client: the example host.
package host;

import java.io.StringReader;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.*;
import com.atsuishio.superbwarfare.data.vehicle.DefaultVehicleData;
import com.atsuishio.superbwarfare.entity.projectile.Blu43Entity;
import com.atsuishio.superbwarfare.init.*;
import com.google.gson.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.*;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ExampleHost {
  public static void main(String[] args) throws Exception {
    IEventBus bus = load();
    System.out.println("Registered: " + ForgeRegistries.ENTITY_TYPES.getKeys() + " " + ForgeRegistries.ITEMS.getKeys());
    System.out.println("Tab superbwarfare:ammo: " + buildTab(bus, "superbwarfare:ammo", ModItems.LARGE_SHELL_CM.get()).stream().map(ForgeRegistries.ITEMS::getKey).toList());
    System.out.println("Tab minecraft:combat: " + buildTab(bus, "minecraft:combat").stream().map(ForgeRegistries.ITEMS::getKey).toList());
    String projectile = null;
    for (Map.Entry<String, JsonObject> weapon : DefaultVehicleData.load(new StringReader(Files.readString(Path.of(args[0])))).weapons().entrySet()) {
      List<String> ammo = new ArrayList<>();
      for (JsonElement element : weapon.getValue().getAsJsonArray("AmmoType")) {
        ammo.add(element.getAsJsonObject().get("Ammo").getAsString());
        projectile = element.getAsJsonObject().has("Override") ? element.getAsJsonObject().getAsJsonObject("Override").get("Projectile").getAsString() : projectile;
      }
      System.out.println("Weapon " + weapon.getKey() + ": " + ammo);
    }

    EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
    bus.post(renderers);
    ServerLevel level = new ServerLevel();
    Player shooter = new Player(level);
    Projectile shell = (Projectile) ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(projectile)).m_20615_(level);
    EntityRenderer<Entity> renderer = (EntityRenderer<Entity>) renderers.renderers.get(shell.m_6095_()).create(new EntityRendererProvider.Context());
    shooter.m_6034_(0, Level.GROUND_Y, 0);
    shell.m_6034_(0, Level.GROUND_Y + 2, 0);
    shell.m_20256_(new Vec3(1.5, 1.5, 0));
    shell.m_5602_(shooter);
    level.entities.addAll(List.of(shooter, shell));
    Set<Entity> carriers = new HashSet<>();
    for (int tick = 0; tick < 1000 && (!shell.m_213877_() || level.entities.stream().anyMatch(carriers::contains)); tick++) {
      if (tick < 4) {
        renderer.render(shell);
        System.out.println("Shell at tick " + tick + ": bone hidden " + ((GeoEntityRenderer<?>) renderer).getGeoModel().getAnimationProcessor().getBone("bone").isHidden());
      }
      level.m_8793_(() -> true);
      level.entities.stream().filter(entity -> !(entity instanceof Player || entity instanceof Blu43Entity || entity == shell)).forEach(carriers::add);
    }
    level.explosions.forEach(explosion -> System.out.println("Explosion: radius " + explosion.radius() + ", " + explosion.interaction()));
    List<Entity> mines = level.entities.stream().filter(entity -> entity instanceof Blu43Entity && entity.m_20186_() == Level.GROUND_Y).toList();
    System.out.println("Carriers spawned: " + carriers.size() + "; Blu43 mines on the ground: " + mines.size() + ", owned by the shooter: "
      + mines.stream().filter(mine -> shooter.m_20148_().equals(((Blu43Entity) mine).getOwnerUUID())).count() + "; particles: " + level.particles.size());
  }

  public static IEventBus load() throws Exception {
    IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
    Path toml = Path.of(ClassLoader.getSystemResource("META-INF/mods.toml").toURI());
    // Only the first [[mods]] entry's modId is read, while Forge loads every mod listed in
    // mods.toml.
    Matcher modId = Pattern.compile("\\[\\[mods]][^\\[]*?modId\\s*=\\s*\"(.*?)\"").matcher(Files.readString(toml));
    modId.find();
    try (var files = Files.walk(toml.getParent().getParent())) {
      for (Path file : (Iterable<Path>) files.filter(path -> path.toString().endsWith(".class"))::iterator) {
        ClassNode node = new ClassNode();
        new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
        for (AnnotationNode annotation : node.visibleAnnotations == null ? List.<AnnotationNode>of() : node.visibleAnnotations) {
          Map<String, Object> values = new HashMap<>();
          for (int i = 0; annotation.values != null && i < annotation.values.size(); i += 2) values.put((String) annotation.values.get(i), annotation.values.get(i + 1));
          // Only MOD-bus subscribers are registered, and their value side is ignored. Forge also
          // puts FORGE-bus subscribers on its global bus and skips subscribers not meant for the
          // running side.
          if (annotation.desc.equals("Lnet/minecraftforge/fml/common/Mod;") && modId.group(1).equals(values.get("value"))) {
            Class.forName(node.name.replace('/', '.')).getConstructor().newInstance();
          } else if (annotation.desc.equals("Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;") && modId.group(1).equals(values.get("modid"))
            && values.get("bus") instanceof String[] busValue && busValue[1].equals("MOD")) {
            bus.register(Class.forName(node.name.replace('/', '.')));
          }
        }
      }
    }
    ModEntities.REGISTRY.register(bus);
    ModItems.ITEMS.register(bus);
    // Only entity types and items get a RegisterEvent here, while Forge fires one for every
    // registry.
    bus.post(new RegisterEvent(ForgeRegistries.ENTITY_TYPES));
    bus.post(new RegisterEvent(ForgeRegistries.ITEMS));
    return bus;
  }

  public static List<Item> buildTab(IEventBus bus, String tab, ItemLike... own) {
    BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(ResourceKey.m_135785_(Registries.f_279569_, new ResourceLocation(tab)));
    for (ItemLike item : own) event.getEntries().put(new ItemStack(item), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
    bus.post(event);
    List<Item> items = new ArrayList<>();
    event.getEntries().forEach(entry -> items.add(entry.getKey().m_41720_()));
    return items;
  }
}
