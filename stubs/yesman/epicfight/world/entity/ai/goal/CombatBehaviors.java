// Stand-in for Epic Fight's CombatBehaviors: one builder for all, moves played one a tick.
package yesman.epicfight.world.entity.ai.goal;

import java.util.*;

import yesman.epicfight.gameasset.Animations;

public class CombatBehaviors<T> {
    private final List<Animations> moves;
    private final boolean looping;
    private int played;
    public Animations currentMove;

    private CombatBehaviors(List<Animations> moves, boolean looping) { this.moves = moves; this.looping = looping; }

    public static <T> Builder<T> builder() { return new Builder<>(); }
    public boolean hasActivatedMove() { return currentMove != null; }
    void playNextMove() {
        // Plays moves in list order, one per call, wrapping only when looping; Epic Fight picks
        // behaviours by weight and conditions.
        if (looping || played < moves.size()) {
            currentMove = moves.get(played++ % moves.size());
        }
    }

    public static class Builder<T> {
        private final List<Animations> moves = new ArrayList<>();
        private boolean looping;

        public Builder<T> animationBehavior(Animations animation) { moves.add(animation); return this; }
        public Builder<T> nextBehavior(Builder<T> behavior) { moves.addAll(behavior.moves); looping |= behavior.looping; return this; }
        public Builder<T> newBehaviorSeries(Builder<T> series) { return nextBehavior(series); }
        /**
         * Ignored here, like the interrupt, eye-height and distance setters, all of which Epic
         * Fight applies.
         */
        public Builder<T> weight(float weight) { return this; }
        public Builder<T> canBeInterrupted(boolean canBeInterrupted) { return this; }
        public Builder<T> looping(boolean looping) { this.looping = looping; return this; }
        public Builder<T> withinEyeHeight() { return this; }
        public Builder<T> withinDistance(double min, double max) { return this; }
        public CombatBehaviors<T> build(T mobpatch) { return new CombatBehaviors<>(moves, looping); }
    }

    public static class BehaviorSeries {
        public static <T> Builder<T> builder() { return new Builder<>(); }
    }

    public static class Behavior extends BehaviorSeries {}
}
