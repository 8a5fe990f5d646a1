// Stand-in for Epic Fight's LivingMotions.
package yesman.epicfight.api.animation;

/**
 * Only these motions here; Epic Fight's LivingMotions also has others, such as SNEAK and SWIM.
 */
public enum LivingMotions { IDLE, WALK, RUN, CHASE, FALL, MOUNT, DEATH, JUMP, SLEEP, DRINK, EAT, BLOCK_SHIELD }
