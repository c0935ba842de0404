/*
 * JNI glue of inf.jnag: hands the Java arrays to the NAG routines (stubs/nag) and the results
 * back; arrays are written in place. The same Java array passed twice is handed on as one array.
 */
#include <jni.h>

#include "nag.h"

#define MAX_PINNED 8

typedef struct {
    JNIEnv *env;
    int count;
    jarray arrays[MAX_PINNED];
    void *elements[MAX_PINNED];
    int isDouble[MAX_PINNED];
} Pinned;

static void *pin(Pinned *p, jarray a, int isDouble)
{
    JNIEnv *env = p->env;
    int i;
    for (i = 0; i < p->count; i++)
        if ((*env)->IsSameObject(env, p->arrays[i], a))
            return p->elements[i];
    p->arrays[p->count] = a;
    p->isDouble[p->count] = isDouble;
    p->elements[p->count] = isDouble
        ? (void *) (*env)->GetDoubleArrayElements(env, (jdoubleArray) a, NULL)
        : (void *) (*env)->GetIntArrayElements(env, (jintArray) a, NULL);
    return p->elements[p->count++];
}

#define D(a) ((double *) pin(&p, (a), 1))
#define I(a) ((int *) pin(&p, (a), 0))

static void unpin(Pinned *p)
{
    JNIEnv *env = p->env;
    int i;
    for (i = 0; i < p->count; i++)
        if (p->isDouble[i])
            (*env)->ReleaseDoubleArrayElements(env, (jdoubleArray) p->arrays[i],
                                               (jdouble *) p->elements[i], 0);
        else
            (*env)->ReleaseIntArrayElements(env, (jintArray) p->arrays[i],
                                            (jint *) p->elements[i], 0);
}

JNIEXPORT void JNICALL Java_inf_jnag_A00_aac(JNIEnv *env, jclass c)
{
    nag_a00aac(stdout);
}

JNIEXPORT jlong JNICALL Java_inf_jnag_A00_currentTimeMillis(JNIEnv *env, jclass c)
{
    return (jlong) nag_current_time_millis();
}

JNIEXPORT void JNICALL Java_inf_jnag_F01_realCholeskySkyline(JNIEnv *env, jclass c, jint n,
    jdoubleArray a, jint lal, jintArray row, jdoubleArray al, jdoubleArray d, jintArray fail)
{
    Pinned p = {env, 0};
    nag_f01_ldlt_skyline(n, D(a), lal, I(row), D(al), D(d), I(fail));
    unpin(&p);
}

JNIEXPORT void JNICALL Java_inf_jnag_F04_realCholeskySkylineSolve(JNIEnv *env, jclass c,
    jint selct, jint n, jint nrhs, jdoubleArray al, jint lal, jdoubleArray d, jintArray row,
    jdoubleArray b, jdoubleArray x, jintArray fail)
{
    Pinned p = {env, 0};
    nag_f04_ldlt_skyline_solve(selct, n, nrhs, D(al), lal, D(d), I(row), D(b), D(x), I(fail));
    unpin(&p);
}

JNIEXPORT void JNICALL Java_inf_jnag_F02_realSymmGeneralEigensystem(JNIEnv *env, jclass c,
    jint n, jdoubleArray a, jdoubleArray b, jdoubleArray values, jdoubleArray vectors,
    jintArray fail)
{
    Pinned p = {env, 0};
    nag_f02_symm_general_eigensystem(n, D(a), D(b), D(values), D(vectors), I(fail));
    unpin(&p);
}

JNIEXPORT void JNICALL Java_inf_jnag_F06_yac(JNIEnv *env, jclass c, jint order, jint trans,
    jint m, jint n, jint k, jdouble alpha, jdoubleArray a, jint lda, jdoubleArray b, jint ldb,
    jdouble beta, jdoubleArray cc, jint ldc)
{
    Pinned p = {env, 0};
    nag_f06_dgemm(order, trans, m, n, k, alpha, D(a), lda, D(b), ldb, beta, D(cc), ldc);
    unpin(&p);
}

JNIEXPORT void JNICALL Java_inf_jnag_F06_ypc(JNIEnv *env, jclass c, jint uplo, jint n,
    jint trans, jint k, jdouble alpha, jdoubleArray a, jint lda, jdouble beta, jdoubleArray cc,
    jint ldc)
{
    Pinned p = {env, 0};
    nag_f06_dsyrk(uplo, n, trans, k, alpha, D(a), lda, beta, D(cc), ldc);
    unpin(&p);
}

JNIEXPORT void JNICALL Java_inf_jnag_F07_hdc(JNIEnv *env, jclass c, jint order, jint uplo,
    jint n, jint kd, jdoubleArray ab, jint ldab, jintArray info)
{
    Pinned p = {env, 0};
    nag_f07_dpbtrf(order, uplo, n, kd, D(ab), ldab, I(info));
    unpin(&p);
}

JNIEXPORT void JNICALL Java_inf_jnag_F07_hec(JNIEnv *env, jclass c, jint order, jint uplo,
    jint n, jint kd, jint nrhs, jdoubleArray ab, jint ldab, jdoubleArray b, jint ldb,
    jintArray info)
{
    Pinned p = {env, 0};
    nag_f07_dpbtrs(order, uplo, n, kd, nrhs, D(ab), ldab, D(b), ldb, I(info));
    unpin(&p);
}
