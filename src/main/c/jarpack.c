/*
 * JNI glue of inf.jarpack.JArpack: hands all arguments to the Fortran routine dsband_ (see
 * stubs/arpack) in their order, strings with their lengths and boolean arrays as Fortran
 * logicals, and writes the arrays and info back.
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

extern void dsband_(const int *rvec, const char *howmny, int *select, double *d, double *z,
                    const int *ldz, const double *sigma, const int *n, double *ab, double *mb,
                    const int *lda, double *rfac, const int *kl, const int *ku,
                    const char *which, const char *bmat, const int *nev, double *tol,
                    double *resid, const int *ncv, double *v, const int *ldv, int *iparam,
                    double *workd, double *workl, const int *lworkl, int *iwork, int *info,
                    size_t howmny_len, size_t which_len, size_t bmat_len);

#define PIN(a) (*env)->GetDoubleArrayElements(env, a, NULL)
#define UNPIN(a, p) (*env)->ReleaseDoubleArrayElements(env, a, p, 0)

JNIEXPORT void JNICALL Java_inf_jarpack_JArpack_dsband(JNIEnv *env, jclass c, jboolean rvec,
    jstring howmny, jbooleanArray select, jdoubleArray d, jdoubleArray z, jint ldz,
    jdouble sigma, jint n, jdoubleArray ab, jdoubleArray mb, jint lda, jdoubleArray rfac,
    jint kl, jint ku, jstring which, jstring bmat, jint nev, jdouble tol, jdoubleArray resid,
    jint ncv, jdoubleArray v, jint ldv, jintArray iparam, jdoubleArray workd,
    jdoubleArray workl, jint lworkl, jintArray iwork, jobject info)
{
    int frvec = rvec ? 1 : 0, i, finfo;
    jclass holder = (*env)->GetObjectClass(env, info);
    jfieldID value = (*env)->GetFieldID(env, holder, "value", "I");
    const char *chowmny = (*env)->GetStringUTFChars(env, howmny, NULL);
    const char *cwhich = (*env)->GetStringUTFChars(env, which, NULL);
    const char *cbmat = (*env)->GetStringUTFChars(env, bmat, NULL);
    jsize nselect = (*env)->GetArrayLength(env, select);
    jboolean *jselect = (*env)->GetBooleanArrayElements(env, select, NULL);
    int *fselect = malloc((nselect > 0 ? nselect : 1) * sizeof(int));
    jdouble *pd = PIN(d), *pz = PIN(z), *pab = PIN(ab), *pmb = PIN(mb), *prfac = PIN(rfac);
    jdouble *presid = PIN(resid), *pv = PIN(v), *pworkd = PIN(workd), *pworkl = PIN(workl);
    jint *piparam = (*env)->GetIntArrayElements(env, iparam, NULL);
    jint *piwork = (*env)->GetIntArrayElements(env, iwork, NULL);
    double ftol = tol;

    for (i = 0; i < nselect; i++)
        fselect[i] = jselect[i] ? 1 : 0;
    finfo = (*env)->GetIntField(env, info, value);

    dsband_(&frvec, chowmny, fselect, pd, pz, &ldz, &sigma, &n, pab, pmb, &lda, prfac, &kl, &ku,
            cwhich, cbmat, &nev, &ftol, presid, &ncv, pv, &ldv, piparam, pworkd, pworkl,
            &lworkl, piwork, &finfo, strlen(chowmny), strlen(cwhich), strlen(cbmat));

    (*env)->SetIntField(env, info, value, finfo);
    for (i = 0; i < nselect; i++)
        jselect[i] = fselect[i] ? JNI_TRUE : JNI_FALSE;
    free(fselect);
    (*env)->ReleaseBooleanArrayElements(env, select, jselect, 0);
    (*env)->ReleaseIntArrayElements(env, iwork, piwork, 0);
    (*env)->ReleaseIntArrayElements(env, iparam, piparam, 0);
    UNPIN(workl, pworkl); UNPIN(workd, pworkd); UNPIN(v, pv); UNPIN(resid, presid);
    UNPIN(rfac, prfac); UNPIN(mb, pmb); UNPIN(ab, pab); UNPIN(z, pz); UNPIN(d, pd);
    (*env)->ReleaseStringUTFChars(env, bmat, cbmat);
    (*env)->ReleaseStringUTFChars(env, which, cwhich);
    (*env)->ReleaseStringUTFChars(env, howmny, chowmny);
}
