/*
 * Stand-in for the NAG C library routines that the jnag bindings call; the NAG library is not
 * available here. Written for this project from its callers (inf.jnag and inf.jlinalg): the same
 * work, handed on to LAPACK and BLAS where they do it. Arrays are written in place.
 * Codes: order 101 row major, 102 column major; uplo 121/1004 upper, 122/1005 lower;
 * trans 1001 none, 1002/1003 transposed; selct 1267 solves L D L' x = b.
 */
#ifndef STUB_NAG_H
#define STUB_NAG_H

#include <stdio.h>

/* A00: prints what implementation this is */
void nag_a00aac(FILE *out);
/* milliseconds since the epoch */
long long nag_current_time_millis(void);

/* F01: L D L' factorization of a symmetric positive definite variable-bandwidth matrix, stored
 * row by row, row i holding row[i] entries up to the diagonal (lal values in all). al receives
 * L (unit diagonal), d the diagonal of D. fail: 11 n < 1, 17 lal too small, 19 bad row[i],
 * 367 not positive definite (stopped), 368 not positive definite (factorization done). */
void nag_f01_ldlt_skyline(int n, const double a[], int lal, const int row[], double al[],
                          double d[], int *fail);

/* F04: solves with the factors of nag_f01_ldlt_skyline; b and x (n x nrhs, row major) may be
 * the same array. */
void nag_f04_ldlt_skyline_solve(int selct, int n, int nrhs, const double al[], int lal,
                                const double d[], const int row[], const double b[], double x[],
                                int *fail);

/* F02: A x = lambda B x, A symmetric, B symmetric positive definite, n x n row major; values
 * ascending, eigenvector j in column j of vectors, normalised to x'Bx = 1. a and b are kept.
 * fail: 11 n < 1, 17 bad argument, 367 B not positive definite, 371 no convergence. */
void nag_f02_symm_general_eigensystem(int n, const double a[], const double b[], double values[],
                                      double vectors[], int *fail);

/* F06: C = alpha op(A) B + beta C; C is m x n, op(A) m x k */
void nag_f06_dgemm(int order, int trans, int m, int n, int k, double alpha, const double a[],
                   int lda, const double b[], int ldb, double beta, double c[], int ldc);
/* F06: C = alpha A A' + beta C (trans: alpha A' A + beta C), C n x n, column major, only the
 * uplo triangle is referenced */
void nag_f06_dsyrk(int uplo, int n, int trans, int k, double alpha, const double a[], int lda,
                   double beta, double c[], int ldc);

/* F07: band Cholesky factorization (LAPACK dpbtrf) of the band stored column by column with
 * leading dimension kd+1, and the solve with it (dpbtrs); info as LAPACK's */
void nag_f07_dpbtrf(int order, int uplo, int n, int kd, double ab[], int ldab, int *info);
void nag_f07_dpbtrs(int order, int uplo, int n, int kd, int nrhs, const double ab[], int ldab,
                    double b[], int ldb, int *info);

#endif
