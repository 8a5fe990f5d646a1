// Stand-in for Epic Fight's Meshes.
package yesman.epicfight.api.client.model;

import yesman.epicfight.client.mesh.HumanoidMesh;

public class Meshes {
    public static final HumanoidMesh BIPED = new HumanoidMesh();
}
