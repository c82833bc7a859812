package xyz.syvalio.lib.api.graphics;

/**
 * Factory for creating version-independent graphics wrappers.
 */
public interface NlibGraphicsFactory {

    /**
     * Wraps a Minecraft draw context.
     *
     * @param minecraftContext the Minecraft draw context object
     * @return a version-independent graphics instance
     */
    NlibGraphics wrap(Object minecraftContext);
}
