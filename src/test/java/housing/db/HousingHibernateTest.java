/*
 * Runs user and housing storage against the live test database. Each test makes fresh users with
 * newUser and stores houses through newHouse, then checks results through HousingHandler.getDb().
 * For row counts it uses raw JDBC queries instead. The handlers are static and shared, so any test
 * that installs a stub or closes the factory ends with setDb(null).
 */
package housing.db;

import static org.junit.Assert.*;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashSet;
import java.util.List;

import org.hibernate.HibernateException;
import org.junit.Test;

import users.db.User;
import users.db.UserHandler;

/**
 * Needs the MariaDB of hibernate.cfg.xml. Each test makes its own users.
 */
public class HousingHibernateTest {

    private static User newUser() {
        // The nanoTime prefix gives each email a distinct value, so tests never meet rows that
        // earlier runs left in the same database.
        User u = new User(System.nanoTime() + "@test.example", "");
        UserHandler.getDb().createUser(u);
        return u;
    }

    private static House newHouse(User u) {
        House h = new House(u, "a", "z", "c", "p1", "p2", "d", 50, 3, 6, 18);
        // This is an anonymous HashSet subclass with an instance initializer. Each image points
        // back at h before create, so both stored images belong to this house.
        h.setImages(new HashSet<HousingImage>() {{
            add(new HousingImage("a.jpg", h));
            add(new HousingImage("b.jpg", h));
        }});
        HousingHandler.getDb().create(h);
        return h;
    }

    private static int count(String sql, Object value) throws Exception {
        // Opens its own JDBC connection outside Hibernate to see the rows that were actually
        // written. The query must take one parameter and return a single integer row.
        try (Connection c = DriverManager.getConnection("jdbc:mariadb://localhost:3306/test", "root", "");
                PreparedStatement p = c.prepareStatement(sql)) {
            p.setObject(1, value);
            ResultSet r = p.executeQuery();
            r.next();
            return r.getInt(1);
        }
    }

    @Test
    public void startRunsTwiceAndStoresUser1Housings() {
        // Runs main twice to show that it copes with a database already holding its own data. Each
        // run rebuilds the user factory and clears the housing db, so it starts from fresh
        // Hibernate state.
        for (int run = 0; run < 2; run++) {
            UserHandler.init();
            HousingHandler.setDb(null);
            housing.db.Test.main(new String[0]);
        }
        UserHandler.init();
        HousingHandler.setDb(null);
        List<Housing> list = HousingHandler.getDb().listByUser(new User("user1@mail.example", ""));
        assertTrue(list.size() >= 4);
    }

    @Test
    public void createUserTwiceKeepsOneRow() throws Exception {
        User u = newUser();
        // This is a second createUser with the same email. Because merge updates the stored user,
        // the count stays at 1.
        UserHandler.getDb().createUser(u);
        assertEquals(1, count("select count(*) from customer where email = ?", u.getEmailUser()));
    }

    @Test
    public void createThenRetrieveGivesHouseWithOwnerAndImages() {
        House h = newHouse(newUser());
        assertTrue(h.getId() > 0);
        Housing back = HousingHandler.getDb().retrieve(h.getId());
        assertTrue(back instanceof House);
        assertEquals(h.getUser().getEmailUser(), back.getUser().getEmailUser());
        // Equal toString output compares every printed field, plus the image count of 2, after the
        // reload.
        assertEquals(h.toString(), back.toString());
        // An id that was never stored gives null rather than an exception.
        assertNull(HousingHandler.getDb().retrieve(-1));
    }

    @Test
    public void listGivesEachHousingOnce() {
        House h = newHouse(newUser());
        // h has two images, so a list that repeated a housing once per image would count 2 here.
        int seen = 0;
        for (Object o : HousingHandler.getDb().list()) {
            if (((Housing) o).getId() == h.getId()) seen++;
        }
        assertEquals(1, seen);
    }

    @Test
    public void listByUserKeepsOtherOwnersOut() {
        User mine = newUser();
        House h = newHouse(mine);
        // A second owner's house makes the filter actually exclude something.
        newHouse(newUser());
        List<Housing> list = HousingHandler.getDb().listByUser(mine);
        assertEquals(1, list.size());
        assertEquals(h.getId(), list.get(0).getId());
    }

    @Test
    public void updateThenDeleteTakesImages() throws Exception {
        House h = newHouse(newUser());
        h.setGardenSurface(42);
        HousingHandler.getDb().update(h);
        // Reloading reads the garden surface back from the database instead of from h. The
        // reloaded object is the one deleted.
        House back = (House) HousingHandler.getDb().retrieve(h.getId());
        assertEquals(42, back.getGardenSurface());
        HousingHandler.getDb().delete(back);
        assertNull(HousingHandler.getDb().retrieve(h.getId()));
        assertEquals(0, count("select count(*) from housing_image where housingId = ?", h.getId()));
    }

    @Test
    public void getDbStartsHibernateUnlessSetAndCloseEndsIt() {
        HousingDBStub stub = new HousingDBStub();
        HousingHandler.setDb(stub);
        assertSame(stub, HousingHandler.getDb());
        HousingHandler.setDb(null);
        IHousingDB db = HousingHandler.getDb();
        assertTrue(db instanceof HousingHibernateSQL);
        // Closing must make the old db fail on use with HibernateException. The finally clears it
        // so later tests get a new factory.
        HousingHandler.close();
        try {
            db.list();
            fail("the factory is closed");
        } catch (HibernateException expected) {
        } finally {
            HousingHandler.setDb(null);
        }
    }
}
