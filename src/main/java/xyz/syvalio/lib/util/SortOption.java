package xyz.syvalio.lib.util;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Base interface for sort options.
 */
@Environment(EnvType.CLIENT)
public interface SortOption {
    /** Display label of the option */
    String getLabel();

    /** Full description of the option */
    String getDescription();
}
