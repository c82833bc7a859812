// The start: a short host that stands in for the game and Fabric (stubs/), loads NLib through its
// fabric.mod.json, then uses NLib's API a little, as a mod that depends on it would.
package example;

import java.io.File;

import net.fabricmc.loader.FabricLauncher;
import net.minecraft.class_310;

import xyz.syvalio.lib.api.Nlib;
import xyz.syvalio.lib.api.input.NlibKeybind;
import xyz.syvalio.lib.api.screen.NlibScreen;
import xyz.syvalio.lib.api.text.NlibText;
import xyz.syvalio.lib.api.widget.NlibTextField;
import xyz.syvalio.lib.config.ConfigCategory;
import xyz.syvalio.lib.config.ModConfig;
import xyz.syvalio.lib.config.options.BooleanConfig;
import xyz.syvalio.lib.config.options.IntegerConfig;

public class ExampleHost {

    public static void main(String[] args) throws Exception {
        // The game folder is the first argument, else "run", made absolute so that paths built on
        // it, such as config/example/config.json, do not hang on the working directory.
        File gameDir = new File(args.length > 0 ? args[0] : "run").getAbsoluteFile();
        // Creating the client stores it as the instance that class_310.method_1551() returns, with
        // the 320 x 240 window that screens are initialised with.
        class_310 client = new class_310(gameDir, 320, 240);
        System.out.println("loaded entrypoints: " + FabricLauncher.launchClient());

        NlibKeybind zoom = Nlib.keybinds().register("key.example.zoom", "key.categories.example", 90);
        // Key 90 is GLFW's Z. No screen is open yet, so class_310 sends the press to its key
        // bindings.
        client.keyPressed(90, 0, 0);
        System.out.println("keybind: Z pressed, isDown=" + zoom.isDown() + " clicks=" + zoom.consumeClicks());
        // The release unsets matching bindings, so Z is not left held down.
        client.keyReleased(90, 0, 0);

        IntegerConfig volume = IntegerConfig.create("volume", 50).range(0, 100).build();
        ModConfig config = ModConfig.create("example")
                .addCategory(ConfigCategory.create("General")
                        .addOptions(volume, BooleanConfig.create("enabled", true).build()).build())
                .build();
        // 150 lies outside the 0 to 100 range the option was built with; the print shows what it
        // keeps.
        volume.setValue(150);
        System.out.println("config: volume set to 150 -> " + volume.getValue() + ", saved=" + config.save()
                + " to " + new File(gameDir, "config/example/config.json"));
        // The value is changed after the save, so the print shows whether load brings the saved
        // value back in place of 10.
        volume.setValue(10);
        System.out.println("config: volume set to 10, loaded=" + config.load() + " -> " + volume.getValue());

        NlibScreen screen = new NlibScreen(NlibText.literal("Example")) {
            @Override
            public void init(int width, int height) {
                super.init(width, height);
                addWidget(Nlib.widgets().button(10, 10, 100, 20, "Press",
                        () -> System.out.println("screen: button pressed")));
                NlibTextField field = addWidget(Nlib.widgets().textField(10, 40, 100, 20));
                field.setOnValueChange(value -> System.out.println("screen: text field = \"" + value + "\""));
                addWidget(Nlib.widgets().intSlider(10, 70, 108, 20, "Size", 0, 10, 5,
                        value -> System.out.println("screen: slider = " + value)));
            }
        };
        Nlib.client().openScreen(screen);
        System.out.println("screen: opened, frame:");
        client.render(0, 0).calls.forEach(call -> System.out.println("  " + call));
        // (20,15) lies in the button at x 10 to 110, y 10 to 30; (20,45) lies in the text field at
        // y 40 to 60, which types only while focused.
        client.mouseClicked(20, 15, 0);
        client.mouseClicked(20, 45, 0);
        client.charTyped('h');
        client.charTyped('i');
        // (34,75) falls inside the slider at x 10 to 118, y 70 to 90; the drag moves the pointer
        // on to x 114.
        client.mouseClicked(34, 75, 0);
        client.mouseDragged(114, 75, 0, 50, 0);
        // Key 256 is GLFW's Escape; with a screen open, class_310 gives it to the screen.
        client.keyPressed(256, 0, 0);
        System.out.println("screen: Escape pressed, open=" + Nlib.client().hasScreenOpen());
    }
}
