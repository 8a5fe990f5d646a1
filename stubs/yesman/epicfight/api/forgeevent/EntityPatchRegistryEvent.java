// Stand-in for Epic Fight's EntityPatchRegistryEvent.
package yesman.epicfight.api.forgeevent;

import java.util.Map;

public record EntityPatchRegistryEvent(Map<?, ?> getTypeEntry) {}
