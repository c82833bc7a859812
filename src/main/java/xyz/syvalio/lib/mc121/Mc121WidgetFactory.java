/*
 * Creates this version's widgets: each method passes its arguments unchanged to a new button, text
 * field or slider and returns a fresh instance on every call. The slider is itself a game widget,
 * while the text field wraps one.
 */
package xyz.syvalio.lib.mc121;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

import xyz.syvalio.lib.api.text.NlibText;
import xyz.syvalio.lib.api.widget.NlibButton;
import xyz.syvalio.lib.api.widget.NlibSlider;
import xyz.syvalio.lib.api.widget.NlibTextField;
import xyz.syvalio.lib.api.widget.NlibWidgetFactory;
import xyz.syvalio.lib.mc121.compat.Mc121Slider;

/**
 * MC 1.21 implementation of the widget factory.
 */
@Environment(EnvType.CLIENT)
public class Mc121WidgetFactory implements NlibWidgetFactory {

    @Override
    public NlibButton button(int x, int y, int width, int height, NlibText message, Runnable onPress) {
        return new Mc121Button(x, y, width, height, message, onPress);
    }

    @Override
    public NlibTextField textField(int x, int y, int width, int height) {
        return new Mc121TextField(x, y, width, height);
    }

    @Override
    public NlibSlider slider(int x, int y, int width, int height, NlibText message, double initialValue) {
        // initialValue goes straight to the slider's superclass with no range check here.
        return new Mc121Slider(x, y, width, height, message, initialValue);
    }
}
