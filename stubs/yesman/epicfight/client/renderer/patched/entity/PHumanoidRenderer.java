// Stand-in for Epic Fight's PHumanoidRenderer.
package yesman.epicfight.client.renderer.patched.entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.EntityType;

public class PHumanoidRenderer<E, T, M, R, AM> {
    public final AM mesh;
    public final EntityType<?> type;

    public PHumanoidRenderer(AM mesh, EntityRendererProvider.Context context, EntityType<?> type) { this.mesh = mesh; this.type = type; }
}
