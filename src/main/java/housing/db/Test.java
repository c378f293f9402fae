/*
 * Manual run that registers two users and stores one apartment and two houses, each with images,
 * through the store HousingHandler provides. It then closes both handlers.
 */
package housing.db;

import java.util.HashSet;

import users.db.User;
import users.db.UserHandler;

public class Test {
    public static void main(String[] args) {
        User user1 = new User("user1@mail.example", "");
        UserHandler.getDb().createUser(user1);
        User user2 = new User("user2@mail.example", "");
        UserHandler.getDb().createUser(user2);


        System.out.println("création d'un appartement...");
        Housing h1 = new Apartment(user1, "housingAddress", "housingZipCode", "housingCity", "housingP1", "housingP2",
                "housingDescription", 0, 0, 0);
        // Double-brace initializer: an anonymous HashSet subclass whose block adds images that
        // each point back to h1. The lambda-free inner block can read h1 only because it is
        // effectively final.
        h1.setImages(new HashSet<HousingImage>() {{
            add(new HousingImage("image1.jpg", h1));
            add(new HousingImage("image2.jpg", h1));
            add(new HousingImage("image3.jpg", h1));
        }});
        // The first call to HousingHandler.getDb triggers init, so a missing or broken Hibernate
        // configuration fails at this point.
        HousingHandler.getDb().create(h1);

        System.out.println("création d'une maison...");
        // The final argument, 18, is the garden surface.
        Housing h2 = new House(user1, "aze", "aze", "qsd", "wxc", "d", "azeaze", 0, 0, 0, 18);
        h2.setImages(new HashSet<HousingImage>() {{
            add(new HousingImage("img.jpg", h2));
        }});
        HousingHandler.getDb().create(h2);

        System.out.println("création d'une maison...");
        Housing h3 = new House(user2, "address", "zipCode", "city", "p1", "p2", "description", 0, 0, 0, 100);
        h3.setImages(new HashSet<HousingImage>() {{
            add(new HousingImage("image1a.jpg", h3));
            add(new HousingImage("image2a.jpg", h3));
        }});
        HousingHandler.getDb().create(h3);

        // The factories' connection pools keep the program alive until they are closed.
        HousingHandler.close();
        UserHandler.close();
    }
}
