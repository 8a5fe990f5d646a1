package com.example.efrecruits.compat;

import com.talhanation.recruits.client.render.RecruitHumanRenderer;
import com.talhanation.recruits.entities.AbstractRecruitEntity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.EntityType;

import yesman.epicfight.api.client.model.Meshes;
import yesman.epicfight.client.mesh.HumanoidMesh;
import yesman.epicfight.client.renderer.patched.entity.PHumanoidRenderer;

/**
 * Epic Fight patched humanoid renderer for Recruits entities. It pairs RecruitEntityPatch with the
 * Recruits human renderer and model and draws the Meshes.BIPED mesh, which matches the biped
 * armature given to these types in CompatEvents. CompatClientEvents creates one per registered
 * entity type.
 */
public class RecruitEntityPatchRenderer extends PHumanoidRenderer<
        AbstractRecruitEntity,
        RecruitEntityPatch,
        HumanoidModel<AbstractRecruitEntity>,
        RecruitHumanRenderer,
        HumanoidMesh> {

    public RecruitEntityPatchRenderer(EntityRendererProvider.Context context, EntityType<?> entityType) {
        super(Meshes.BIPED, context, entityType);
    }
}
