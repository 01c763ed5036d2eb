// Stand-in for the host game's FoodData.
package unnamed;

public class FoodData {
    public int foodLevel = 20;

    public int getFoodLevel() {
        return foodLevel;
    }
}
