// Stand-in for the part of Kawa that Screen1 calls: a receiver of values.
package gnu.lists;

public interface Consumer {
    void writeObject(Object value);
}
