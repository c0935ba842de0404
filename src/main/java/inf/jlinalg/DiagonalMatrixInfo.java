package inf.jlinalg;

/**
 * Diagonal Matrix information
 */
public class DiagonalMatrixInfo extends QuadraticMatrixInfo
{
}
