// Stand-in for the host game's EquipmentSlot: the armour slots called here.
package unnamed;

public enum EquipmentSlot {
    CHEST, LEGS
}
