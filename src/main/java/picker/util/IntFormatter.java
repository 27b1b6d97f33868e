package picker.util;

/**
 * Parameter Interface for
 * the number entered should
 * be formatted, for example
 * fill the PatternIntFormatter constructor parameter
 * with "%02d" to achieve
 * pad with zeros for short entered numbers.
 * <p>
 *     Параметр Интерфейса о том,
 *     как нужно форматировать вводимое число,
 *     например заполните конструктор PatternIntFormatter параметром "%02d",
 *     чтобы дополнить короткие числа нулями впереди.
 * </p>
 */
public interface IntFormatter { String format(int n); }
