// Stand-in for Forge's ForgeConfigSpec, kept in memory.
package net.minecraftforge.common;

public class ForgeConfigSpec {
    public static class BooleanValue {
        private Boolean value;
        public Boolean saved;

        public BooleanValue(Boolean value) { this.value = value; }
        public Boolean get() { return value; }
        public void set(Boolean value) { this.value = value; }
        /**
         * Only records the value in saved; Forge writes the config to its file.
         */
        public void save() { saved = value; }
    }
}
