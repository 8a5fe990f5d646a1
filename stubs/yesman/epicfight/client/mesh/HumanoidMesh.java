// Stand-in for Epic Fight's HumanoidMesh.
package yesman.epicfight.client.mesh;

public class HumanoidMesh {}
