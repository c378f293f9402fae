package housing.db;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import users.db.User;

/**
 *  This class implements an interacting library with database.
 *
 */
public class HousingDBStub implements IHousingDB {
    /**
     * Shared by every stub instance, since the list is static. An id is the index of its housing
     * in this list; a deleted housing leaves null in its slot, so later ids stay valid.
     */
    protected static final List<Housing> HOUSING = new ArrayList<>();

    @Override
    public void create(Housing h) {
        System.out.println("Création avec id " + h.getId());
        HOUSING.add(h);
        // The id is set only after adding, so it equals the new last index.
        h.setId(HOUSING.size() - 1);
    }
    @Override
    public void update(Housing h){
         // The id must be a current index here. Otherwise List.set throws.
         HOUSING.set(h.getId(), h);
    }

    @Override
    public void delete(Housing h) {
        System.out.println("suppression de l'enregistrement : " + h.getId());
        Collections.replaceAll(HOUSING, h, null);
    }

    public int nextID() {
        System.out.println("Nombre : " + HOUSING.size());
        return HOUSING.size();
    }

    @Override
    public Housing retrieve(int id) {
        // A deleted id gives null; an id past the end throws IndexOutOfBoundsException.
        return HOUSING.get(id);
    }

    @Override
    public List list() {
        List result = new ArrayList<>(HOUSING);
        result.removeAll(Collections.singleton(null));
        return result;
    }

    @Override
    public List listByUser(User user) {
        List result = new ArrayList<>();
        for(Housing h : HOUSING){
            // Matches on the same User object, not on equals or email.
            if(h != null && h.getUser() == user){
                result.add(h);
            }
        }
        return result;
    }

    @Override
    public String toString() {
        String result = "";
        for (int i = 0; i < HOUSING.size(); i++) {
            if (HOUSING.get(i) != null) {
                result += "Logement : " + HOUSING.get(i).getCity();
            }
        }
        return result;
    }
}
