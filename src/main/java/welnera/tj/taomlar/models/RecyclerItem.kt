/*
 * Row with a mutable id and time; as a plain class, its equality is by reference, not by value.
 */
package welnera.tj.taomlar.models

class RecyclerItem(val title: String, image: Int, var id : Int, var time : String) {
    /**
     * Starts as the constructor value; code outside this class can read it but not reassign it.
     */
    var image: Int = image
        private set
}
