package model

// Drink sizes offered on the water record screen, in ml; DEFAULT is the size preselected for a new drink.
enum class WaterAmount(private val ml: Int) {
    ML_100(100),
    ML_200(200),
    DEFAULT(250),
    ML_300(300),
    ML_400(400),
    ML_500(500);

    fun amount(): Int = ml

    fun label(): String = "${ml}ml"
}
