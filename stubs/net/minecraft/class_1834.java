// Stand-in for Minecraft's ToolMaterials (intermediary class_1834).
package net.minecraft;

public enum class_1834 implements class_1832 {
    field_22033(4.0f);

    /**
     * Only attack damage is kept.
     */
    private final float attackDamage;

    class_1834(float attackDamage) {
        this.attackDamage = attackDamage;
    }

    @Override
    public float method_8028() {
        return attackDamage;
    }
}
