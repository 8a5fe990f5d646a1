// Stand-in for Epic Fight's Animator.
package yesman.epicfight.api.animation;

import java.util.*;

import yesman.epicfight.gameasset.Animations;

public class Animator {
    public final Map<LivingMotions, Animations> livingAnimations = new EnumMap<>(LivingMotions.class);

    public void addLivingAnimation(LivingMotions motion, Animations animation) { livingAnimations.put(motion, animation); }
}
