/*
 * Checks the in-memory HousingDBStub installed through HousingHandler.setDb, then the text forms
 * of Apartment and House. The @After hook sets the db back to null, so the next getDb falls back
 * to Hibernate, as the other test class relies on.
 */
package housing.db;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;

import users.db.User;

public class HousingDBStubTest {

    @After
    public void backToHibernate() {
        HousingHandler.setDb(null);
    }

    @Test
    public void stubStoresInMemory() {
        HousingHandler.setDb(new HousingDBStub());
        HousingDBStub db = (HousingDBStub) HousingHandler.getDb();
        User u = new User("stub@test.example", "");
        Housing a = new Apartment(u, "a", "z", "Lyon", "p1", "p2", "d", 1, 1, 1);
        // nextID is read before create to check that create hands out exactly that id.
        int next = db.nextID();
        db.create(a);
        assertEquals(next, a.getId());
        assertSame(a, db.retrieve(a.getId()));
        assertTrue(db.listByUser(u).contains(a));
        Housing b = new House(new User("stub@test.example", ""), "a", "z", "Nice", "p1", "p2", "d", 1, 1, 1, 2);
        b.setId(a.getId());
        // b carries a's id, so update replaces a under that id instead of adding a second entry.
        db.update(b);
        assertSame(b, db.retrieve(a.getId()));
        assertTrue(db.toString().contains("Logement : Nice"));
        assertTrue(db.list().contains(b));
        assertFalse(db.listByUser(u).contains(b));
        Housing c = new Apartment(u, "a", "z", "Paris", "p1", "p2", "d", 1, 1, 1);
        db.create(c);
        db.delete(b);
        assertFalse(db.list().contains(b));
        // Checks that delete removes the entry rather than leaving a null in its place.
        assertFalse(db.list().contains(null));
        assertSame(c, db.retrieve(c.getId()));
        assertEquals(1, db.listByUser(u).size());
        assertTrue(db.toString().contains("Logement : Paris"));
    }

    @Test
    public void describesApartmentAndHouse() {
        User u = new User("stub@test.example", "");
        String a = new Apartment(u, "1 rue", "69000", "Lyon", "p1", "p2", "calme", 40, 2, 7).toString();
        assertTrue(a.startsWith("Appartement\n"));
        assertTrue(a.contains("\nVille: Lyon\n"));
        assertTrue(a.contains("\nSurface: 40\n"));
        String h = new House(u, "1 rue", "69000", "Lyon", "p1", "p2", "calme", 40, 2, 7, 300).toString();
        assertTrue(h.startsWith("Maison\n"));
        assertTrue(h.endsWith("\nSurface du jardin: 300"));
    }
}
