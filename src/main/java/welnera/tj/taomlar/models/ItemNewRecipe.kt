/*
 * Holds a full recipe record; because every field has a default, a no-argument constructor also
 * exists.
 */
package welnera.tj.taomlar.models

data class ItemNewRecipe(
    val cat_id: Int = 0,
    val id: Int = 0,
    val img: String = "",
    val ingredients: String = "",
    val name: String = "",
    val preparation: String = "",
    val time: Int = 0,
    val photo: Boolean = false
)
