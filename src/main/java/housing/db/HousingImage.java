/*
 * Names one image file and links it back to its housing; neither constructor sets the id.
 */
package housing.db;

/**
 * This class define an image of a housing, by its file name.
 *
 */

public class HousingImage {

    private int id;
    private String name;
    private Housing housing;

    public HousingImage() {
    }

    public HousingImage(String name, Housing housing) {
        this.name = name;
        this.housing = housing;
    }
}
