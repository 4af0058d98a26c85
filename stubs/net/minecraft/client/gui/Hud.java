// Stand-in for Minecraft's Hud: draws the action-bar message centred, the call wrapped, as Mixin
// would, by each @WrapOperation on extractOverlayMessage in the mixin configs the mods name.
package net.minecraft.client.gui;

import com.google.gson.Gson;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import java.io.InputStreamReader;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import net.minecraft.network.chat.Component;

import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

public class Hud {
    private static final Pattern CONFIG = Pattern.compile("config\\s*=\\s*\"([^\"]+)\"");
    private static List<Handler> handlers;
    private final Font font;
    private Component overlayMessage;

    public Hud(Font font) { this.font = font; }

    public void setOverlayMessage(Component message) { overlayMessage = message; }

    public void extractOverlayMessage(GuiGraphicsExtractor graphics) {
        if (overlayMessage == null) return;
        int width = font.width(overlayMessage);
        Operation<Void> draw = args -> {
            ((GuiGraphicsExtractor) args[0]).textWithBackdrop((Font) args[1], (Component) args[2], (int) args[3], (int) args[4], (int) args[5], (int) args[6]);
            return null;
        };
        for (var handler : handlers()) draw = handler.around(draw);
        draw.call(graphics, font, overlayMessage, -width / 2, -4, width, 0xFFFFFFFF);
    }

    private record Handler(Object mixin, Method method) {
        Operation<Void> around(Operation<Void> inner) {
            return args -> {
                Object[] all = Arrays.copyOf(args, args.length + 1);
                all[args.length] = inner;
                try {
                    return (Void) method.invoke(mixin, all);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            };
        }
    }

    @SuppressWarnings("unchecked")
    private static synchronized List<Handler> handlers() {
        if (handlers != null) return handlers;
        handlers = new ArrayList<>();
        var loader = Hud.class.getClassLoader();
        try {
            for (var toml : Collections.list(loader.getResources("META-INF/neoforge.mods.toml"))) {
                var configs = CONFIG.matcher(new String(toml.openStream().readAllBytes(), StandardCharsets.UTF_8));
                while (configs.find()) {
                    var config = new Gson().fromJson(new InputStreamReader(loader.getResourceAsStream(configs.group(1)), StandardCharsets.UTF_8), Map.class);
                    for (String side : List.of("mixins", "client")) {
                        // Both lists are applied whatever the side here, while Mixin applies
                        // client mixins only on the client.
                        for (Object name : (List<Object>) config.getOrDefault(side, List.of())) {
                            Class<?> mixin = Class.forName(config.get("package") + "." + name);
                            Object instance = instantiate(mixin);
                            for (Method method : mixin.getDeclaredMethods()) {
                                var wrap = method.getAnnotation(WrapOperation.class);
                                // Handlers are picked by the target method's name alone; the @At
                                // point and descriptor that Mixin also matches are ignored here.
                                if (wrap == null || !Arrays.asList(wrap.method()).contains("extractOverlayMessage")) continue;
                                method.setAccessible(true);
                                handlers.add(new Handler(instance, method));
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot apply mixins", e);
        }
        return handlers;
    }

    /** A mixin class is abstract: its handlers run on a plain subclass defined beside it. */
    private static Object instantiate(Class<?> mixin) throws ReflectiveOperationException {
        // Handlers run on a separate subclass instance here, while Mixin merges them into Hud
        // itself, so this inside a handler is not the Hud.
        String parent = Type.getInternalName(mixin);
        var writer = new ClassWriter(0);
        writer.visit(Opcodes.V21, Opcodes.ACC_PUBLIC, parent + "$Applied", null, parent, null);
        var constructor = writer.visitMethod(Opcodes.ACC_PUBLIC, "<init>", "()V", null, null);
        constructor.visitVarInsn(Opcodes.ALOAD, 0);
        constructor.visitMethodInsn(Opcodes.INVOKESPECIAL, parent, "<init>", "()V", false);
        constructor.visitInsn(Opcodes.RETURN);
        constructor.visitMaxs(1, 1);
        writer.visitEnd();
        return MethodHandles.privateLookupIn(mixin, MethodHandles.lookup()).defineClass(writer.toByteArray())
                .getConstructor().newInstance();
    }
}
