// Stand-in for Epic Fight's PatchedRenderersEvent.
package yesman.epicfight.api.client.forgeevent;

import java.util.Map;
import java.util.function.Function;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.EntityType;

import yesman.epicfight.client.renderer.patched.entity.PHumanoidRenderer;

public class PatchedRenderersEvent {
    public record Add(Map<EntityType<?>, Function<EntityType<?>, PHumanoidRenderer<?, ?, ?, ?, ?>>> providers,
            EntityRendererProvider.Context getContext) {
        public void addPatchedEntityRenderer(EntityType<?> type, Function<EntityType<?>, PHumanoidRenderer<?, ?, ?, ?, ?>> provider) {
            providers.put(type, provider);
        }
    }
}
