/*
 * Contract shared by the Hibernate store and the in-memory stub; HousingHandler hands out one
 * implementation.
 */
package housing.db;

import java.util.List;

import users.db.User;

/**
 * Storage operations for housings.
 */

public interface IHousingDB {
    void create(Housing housing);

    void update(Housing housing);

    void delete(Housing housing);

    Housing retrieve(int id);

    List list();

    List listByUser(User user);
}
