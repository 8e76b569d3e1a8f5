/*
 * Pairs a recipe's name, image name, id and ingredients; the defaults allow a no-argument
 * constructor.
 */
package welnera.tj.taomlar.models

data class ItemPhotoRetsepts(
    val name: String = "",
    val imgName: String = "",
    val id: Int = 0,
    val ingredients: String = ""
)
