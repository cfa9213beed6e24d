/*
 * Orders classes by ascending type with equal types comparing as 0, and because Collections.sort
 * is stable, classes of one type keep their order.
 */
package app.adapter;

import com.teltator.teacher.basemodule.dto.ClassDTO;

import java.util.Comparator;

public class ClassTypeComparator implements Comparator<ClassDTO> {
    // adapter
    public final ClassSelectAdapter owner;

    public ClassTypeComparator(ClassSelectAdapter owner) {
        this.owner = owner;
    }

    @Override
    public int compare(ClassDTO object1, ClassDTO object2) {

        if (object1.getType().intValue() == object2.getType().intValue()) {
            return 0;
        } else if (object1.getType().intValue() > object2.getType().intValue()) {
            return 1;
        } else {
            return -1;
        }
    }
}
