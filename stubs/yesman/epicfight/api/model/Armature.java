// Stand-in for Epic Fight's Armature.
package yesman.epicfight.api.model;

public record Armature(String name) {}
