// Stand-in for Forge's FMLJavaModLoadingContext and its mod bus.
package net.minecraftforge.fml.javafmlmod;

import java.lang.reflect.Method;
import java.util.*;
import java.util.function.Consumer;
import net.minecraftforge.eventbus.api.*;

public class FMLJavaModLoadingContext {
  private static final FMLJavaModLoadingContext CONTEXT = new FMLJavaModLoadingContext();
  private final IEventBus modEventBus = new Bus();
  public static FMLJavaModLoadingContext get() { return CONTEXT; }
  public IEventBus getModEventBus() { return modEventBus; }

  private static class Bus implements IEventBus {
    private final List<Consumer<Object>> listeners = new ArrayList<>();

    /**
     * Takes only a Class and calls its methods statically; Forge's bus also takes an object and
     * calls its instance methods.
     */
    public void register(Object target) {
      for (Method method : ((Class<?>) target).getMethods()) {
        if (method.isAnnotationPresent(SubscribeEvent.class)) {
          addListener(method.getParameterTypes()[0], event -> {
            try {
              method.invoke(null, event);
            } catch (ReflectiveOperationException e) {
              throw new IllegalStateException(e);
            }
          });
        }
      }
    }

    public <T> void addListener(Class<T> eventType, Consumer<T> listener) {
      listeners.add(event -> {
        if (eventType.isInstance(event)) listener.accept(eventType.cast(event));
      });
    }

    public void post(Object event) { List.copyOf(listeners).forEach(listener -> listener.accept(event)); }
  }
}
